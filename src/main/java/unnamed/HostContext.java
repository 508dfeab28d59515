package unnamed;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.weldenex.app.TerminatorApp;
import com.weldenex.emulator.NativePty;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.StateFlow;

public final class HostContext extends SessionViewModel {
    public LinkedHashMap sessions;
    public LinkedHashMap sessionSpecs;
    public LinkedHashMap sessionSizes;
    public AtomicBoolean starting;
    public String termType;
    public boolean utf8Mode;
    public String terminfoDir;
    public boolean appendLog;
    public volatile long lastRefreshNanos;
    public long minRefreshIntervalNanos;
    public int columns;
    public int rows;
    public int pixelWidth;
    public int pixelHeight;
    public TerminatorApp app;
    public StateHolder state;
    public PaneGeometryStore geometry;
    public int fontSize;
    public boolean isRestoring;
    public boolean isStopped;
    public Repository sessionRepository;
    public boolean debug;
    public LinkedHashMap toggles;
    public File sessionsDir;
    public SessionRepository repository;
    public float verticalRemainder;
    public float horizontalRemainder;
    public SettingsRepository settings;
    // The state for the screen: state, read-only.
    public StateFlow stateView;
    // OSC 52 may read the clipboard (a setting).
    public boolean clipboardReadAllowed;

    public final void sendEof(String sessionId) {
        sessionId.getClass();
        TerminalSession session = (TerminalSession) sessions.get(sessionId);
        if (session == null || session.ptyFd < 0 || session.pid <= 0) {
            return;
        }
        // When the shell itself is in the foreground the session is ended instead of sending EOF.
        if (NativePty.getForegroundPgrp(session.ptyFd) != session.pid) {
            session.write("\u0004");
        } else {
            session.close();
        }
    }

    public final void handleEof() {
        String selectedId = ((SessionState) state.getValue()).activeId;
        if (selectedId == null) {
            return;
        }
        TerminalSession session = (TerminalSession) sessions.get(selectedId);
        if (session == null || session.ptyFd < 0 || session.pid <= 0) {
            return;
        }
        if (NativePty.getForegroundPgrp(session.ptyFd) != session.pid) {
            session.write("\u0004");
        } else {
            session.close();
        }
    }

    public final void updateTitle(String sessionId) {
        sessionId.getClass();
        TerminalSession session = (TerminalSession) sessions.get(sessionId);
        if (session == null || !session.running) {
            return;
        }
        StateHolder holder = state;
        SessionState value = (SessionState) holder.getValue();
        String prevSplit = ((SessionState) state.getValue()).splitId;

        SessionState updated = SessionState.copy$default(value, null, null, sessionId, false, 0, 0, null, 0,
                0, (prevSplit != null && !prevSplit.equals(sessionId)) ? prevSplit : null,
                null, 0.0f,
                CellUtil.areEqual(((SessionState) state.getValue()).splitId, sessionId)
                        ? false
                        : ((SessionState) state.getValue()).broadcastInput,
                null, null, null, 60787);
        holder.updateState(null, updated);
    }

    public final void putWeight(String sessionId, float w) {
        sessionId.getClass();
        StateHolder holder = state;
        SessionState value = (SessionState) holder.getValue();
        Map weights = ((SessionState) holder.getValue()).weights;
        Float weight = w;
        Map newWeights;
        weights.getClass();
        if (weights.isEmpty()) {
            newWeights = Collections.singletonMap(sessionId, weight);
        } else {
            newWeights = new LinkedHashMap(weights);
            newWeights.put(sessionId, weight);
        }

        holder.updateState(null, SessionState.copy$default(value, null, null, null, false, 0, 0, newWeights, 0, 0, null, null, 0.0f, false, null, null, null, 65471));
    }

    public final void selectNextSession() {
        EmptyList emptyList = EmptyList.INSTANCE;
        SessionState value = (SessionState) state.getValue();
        String s = value.focusedWindowId;
        String candidate = s != null ? s : value.activeId;
        if (candidate != null) {
            TerminalSession session = (TerminalSession) sessions.get(candidate);
            if (session != null && session.running) {
                StateHolder syncHolder = state;
                SessionState updated = SessionState.copy$default(value, null, null, candidate, false, 0, 0, null, 0, 0, null, null, 0.0f, false, emptyList, null, null, 24571);
                syncHolder.getClass();
                syncHolder.updateState(null, updated);
                return;
            }
        }
        Iterator sessionIter = value.entries.iterator();
        String activeId;
        while (true) {
            if (sessionIter.hasNext()) {
                SessionEntry entry = (SessionEntry) sessionIter.next();
                if (!entry.exited) {
                    TerminalSession activeSession = (TerminalSession) sessions.get(entry.id);
                    if (activeSession != null && activeSession.running) {
                        activeId = entry.id;
                        break;
                    }
                }
            } else {
                activeId = null;
                break;
            }
        }
        StateHolder stateHolder = state;
        SessionState updated;
        if (activeId != null) {
            updated = SessionState.copy$default(value, null, null, activeId, false, 0, 0, null, 0, 0, null, null, 0.0f, false, emptyList, null, null, 24571);
            stateHolder.getClass();
            stateHolder.updateState(null, updated);
            return;
        }
        updated = SessionState.copy$default(value, null, null, null, false, 0, 0, null, 0, 0, null, null, 0.0f, false, emptyList, null, null, 24571);
        stateHolder.getClass();
        stateHolder.updateState(null, updated);
        Iterator defaultIter = ((SessionState) state.getValue()).configs.iterator();
        Config defaultConfig = null;
        while (defaultIter.hasNext()) {
            Object element = defaultIter.next();
            Config cfg = (Config) element;
            if (cfg.isDefault) {
                defaultConfig = (Config) element;
                break;
            }
        }
        if (defaultConfig == null) {
            List sessionList = ((SessionState) state.getValue()).configs;
            defaultConfig = (Config) ListUtil.firstOrNull(sessionList);
        }
        if (defaultConfig != null) {
            startSession(uniqueKey(defaultConfig.id), defaultConfig);
        }
    }

    public final void startDefault() {
        StateHolder holder = state;
        String selectedId = ((SessionState) holder.getValue()).activeId;
        Config spec;
        if (selectedId != null) {
            spec = (Config) sessionSpecs.get(selectedId);
        } else {
            spec = null;
        }
        if (spec == null) {
            List sessionList = ((SessionState) holder.getValue()).configs;
            Iterator defaultIter = sessionList.iterator();
            while (defaultIter.hasNext()) {
                Object element = defaultIter.next();
                Config cfg = (Config) element;
                if (cfg.isDefault) {
                    spec = (Config) element;
                    break;
                }
            }
            if (spec == null) {
                sessionList = ((SessionState) holder.getValue()).configs;
                spec = (Config) ListUtil.firstOrNull(sessionList);
                if (spec == null) {
                    return;
                }
            }
        }
        String startId = uniqueKey(spec.id);
        startSession(startId, spec);
        if (selectedId != null) {
            SessionState value = (SessionState) holder.getValue();
            SessionState updated = SessionState.copy$default(value, null, null, selectedId, false, 0, 0, null, 0, 0, null, null, 0.0f, false, null, null, null, 65531);
            holder.updateState(null, updated);

            setSplitSession(startId);
        }
    }

    public final void removeSession(String sessionId) {
        StateHolder holder = state;
        sessionId.getClass();
        TerminalSession session = (TerminalSession) sessions.remove(sessionId);
        if (session != null) {
            session.close();
        }
        sessionSpecs.remove(sessionId);
        sessionSizes.remove(sessionId);

        List windows = ((SessionState) holder.getValue()).windows;
        boolean hadWindow = false;
        if (!windows.isEmpty()) {
            Iterator windowIter = windows.iterator();
            while (windowIter.hasNext()) {
                Object element = windowIter.next();
                SessionWeight w = (SessionWeight) element;
                if (!CellUtil.areEqual(w.id, sessionId)) {
                    continue;
                }
                hadWindow = true;
                break;
            }
        }

        SessionState value = (SessionState) holder.getValue();
        Iterable entries = ((SessionState) holder.getValue()).entries;
        ArrayList newEntries = new ArrayList();
        Iterator entryIter = entries.iterator();
        while (entryIter.hasNext()) {
            Object element = entryIter.next();
            SessionEntry e = (SessionEntry) element;
            if (CellUtil.areEqual(e.id, sessionId)) {
                continue;
            }
            newEntries.add(element);
        }

        Map weightMap = ((SessionState) holder.getValue()).weights;
        weightMap.getClass();
        Map updatedWeights = new LinkedHashMap(weightMap);
        updatedWeights.remove(sessionId);
        int wSize = updatedWeights.size();
        if (wSize == 0) {
            updatedWeights = Alignment.INSTANCE;
        } else if (wSize == 1) {
            Map.Entry wEntry = (Map.Entry) updatedWeights.entrySet().iterator().next();
            updatedWeights = Collections.singletonMap(wEntry.getKey(), wEntry.getValue());
            updatedWeights.getClass();
        }

        String splitValue = ((SessionState) holder.getValue()).splitId;
        SessionState updated = SessionState.copy$default(value, null, newEntries, null, false, 0, 0,
                updatedWeights, 0, 0,
                (splitValue == null || splitValue.equals(sessionId)
                        ? null
                        : splitValue),
                null, 0.0f,
                !CellUtil.areEqual(((SessionState) holder.getValue()).splitId, sessionId)
                        ? ((SessionState) holder.getValue()).broadcastInput
                        : false,
                null, null, null, 60861);
        holder.updateState(null, updated);

        if (hadWindow) {
            closeSession(sessionId);
        }
    }

    public final void startSession(String sessionId, Config config) {
        try {
            File logFile = null;
            LinkedHashMap activeSpecs = sessionSpecs;
            boolean reuseLog = false;
            // A second running instance of the same config gets its own history file.
            if (!activeSpecs.isEmpty()) {
                Iterator specIter = activeSpecs.entrySet().iterator();
                while (specIter.hasNext()) {
                    Map.Entry entry = (Map.Entry) specIter.next();
                    String key = (String) entry.getKey();
                    Config existingSpec = (Config) entry.getValue();
                    if (CellUtil.areEqual(existingSpec.id, config.id)) {
                        TerminalSession existingSession = (TerminalSession) sessions.get(key);
                        if (existingSession != null && existingSession.running) {
                            logFile = new File(sessionsDir, sessionId + ".history");
                            reuseLog = true;
                            break;
                        }
                    }
                }
            }
            if (!reuseLog) {
                logFile = new File(sessionsDir, config.id + ".history");
            }

            SessionKind command = config.kind;
            String workingDir = config.workingDir;
            String sessionName = config.name;
            int ordinal = command.ordinal();
            SessionProcess process;
            if (ordinal == 0) {
                String shell = config.shell;
                String shellPath = shell != null ? shell : "/system/bin/sh";
                sessionName.getClass();
                CommandSessionProcess commandProcess = new CommandSessionProcess(workingDir);
                process = commandProcess;
                commandProcess.shell = shellPath;
                VarHandle.storeStoreFence();
            } else if (ordinal == 1) {
                String scriptDir = config.scriptDir;
                String scriptDirectory = scriptDir != null
                        ? scriptDir
                        : Environment.getExternalStorageDirectory().getPath() + "/Terminator";
                String scriptName = config.scriptName;
                String scriptFileName = scriptName != null ? scriptName : "session.sh";
                sessionName.getClass();
                ShellSessionProcess shellProcess = new ShellSessionProcess(workingDir);
                process = shellProcess;
                shellProcess.directory = scriptDirectory;
                shellProcess.scriptName = scriptFileName;
                VarHandle.storeStoreFence();
            } else {
                Diagnostics.noWhenBranchMatched();
                return;
            }

            boolean runAsRoot = config.runAsRoot;
            String term = termType;
            boolean utf8 = utf8Mode;
            String termInfo = terminfoDir;
            boolean log = appendLog;
            TerminalSession session = new TerminalSession();
            session.process = process;
            session.historyFile = logFile;
            session.runAsRoot = runAsRoot;
            session.termType = term;
            session.utf8Mode = utf8;
            session.terminfoDir = termInfo;
            session.appendLog = log;
            session.ptyFd = -1;
            session.pid = -1;
            session.lock = new ReentrantLock(true);
            session.inputQueue = new LinkedBlockingQueue<>();
            session.closeOnce = new AtomicBoolean(false);
            Looper mainLooper = Looper.getMainLooper();
            session.handler = new Handler(mainLooper);

            GridBuffer screen = new GridBuffer();
            screen.columns = 80;
            screen.rows = 24;
            screen.lock = new ReentrantLock();
            screen.pendingRedraw = true;
            screen.savedCursorShape = CursorStyle.BLOCK;
            int rowCount = screen.rows;
            TerminalCell[][] cells = new TerminalCell[rowCount][];
            for (int row = 0; row < rowCount; row++) {
                int columnCount = screen.columns;
                TerminalCell[] line = new TerminalCell[columnCount];
                for (int column = 0; column < columnCount; column++) {
                    line[column] = new TerminalCell(null, 0, 0, false, false, false, false, false, false, false, false, false, false,
                            null, null, null, false, false, 524287);
                }
                cells[row] = line;
            }
            screen.cells = cells;
            screen.scrollback = new IntStack();
            screen.placements = new ArrayList<>();
            screen.segmentsByRow = new HashMap<>();
            screen.segmentStates = new HashMap<>();
            screen.attachments = new HashMap<>();
            screen.entries = new LinkedHashMap<>();
            screen.lineWidths = new HashMap<>();
            screen.cellSizes = new HashMap<>();
            screen.sizeOverrides = new HashMap<>();
            screen.markers = new HashMap<>();
            VarHandle.storeStoreFence();
            session.screen = screen;
            session.lastColumns = -1;
            session.lastRows = -1;
            VarHandle.storeStoreFence();

            Display display = new Display(19);
            display.host = this;
            display.session = session;
            VarHandle.storeStoreFence();
            SessionCallback callback = new SessionCallback(21);
            callback.host = this;
            callback.sessionId = sessionId;
            VarHandle.storeStoreFence();
            session.exitListener = callback;
            int sessionColumns = this.columns;
            int sessionRows = this.rows;
            screen.resize(sessionColumns, sessionRows);

            TerminalEmulator emulator = new TerminalEmulator();
            emulator.screen = screen;
            emulator.host = display;
            emulator.eventLog = new IntStack();
            emulator.cellStore = MouseMode.NONE;
            emulator.titleStack = new IntStack();
            String normalizedTerm = "";
            emulator.windowTitle = "";
            emulator.iconTitle = "";
            emulator.keyboardFlagsStack = new IntStack();
            emulator.autoWrap = true;
            CharsetMode[] charsets = new CharsetMode[4];
            CharsetMode ascii = CharsetMode.ASCII;
            charsets[0] = ascii;
            charsets[1] = ascii;
            charsets[2] = ascii;
            charsets[3] = ascii;
            emulator.charsets = charsets;
            emulator.lastPrinted = " ";
            TerminalProfile profile = TerminalProfile.GENERIC;
            emulator.profile = profile;
            emulator.conformanceLevel = 4;
            emulator.savedPrivateModes = new HashMap<>();
            emulator.designatedSlot = emulator.activeCharset = CharsetSlot.G0;
            emulator.attributeFlags = 15;
            emulator.scrollBottom = screen.rows - 1;
            emulator.marginRight = screen.columns - 1;
            emulator.blinkState = true;
            emulator.animating = true;
            emulator.cursorShape = CursorStyle.BLOCK;
            emulator.parseState = ParseState.NORMAL;
            emulator.commandBuffer = new StringBuilder();
            emulator.dcsParams = new StringBuilder();
            emulator.oscBuffer = new StringBuilder();
            emulator.dcsBuffer = new StringBuilder();
            emulator.apcBuffer = new StringBuilder();
            emulator.pendingText = new StringBuilder();
            emulator.chunkThreshold = 32768;
            DefaultFactory defaults = new DefaultFactory(11);
            emulator.executorHolder = new LazyValue(defaults);
            emulator.pendingOutput = new StringBuilder(32768);
            emulator.combiningChars = new int[]{773, 781, 782, 784, 786, 829, 830, 831, 838, 842, 843, 844, 848, 849, 850, 855, 859, 867,
                    868, 869, 870, 871, 872, 873, 874, 875, 876, 877, 878, 879, 1155, 1156, 1157, 1158, 1159, 1426,
                    1427, 1428, 1429, 1431, 1432, 1433, 1436, 1437, 1438, 1439, 1440, 1441, 1448, 1449, 1451, 1452,
                    1455, 1476, 1552, 1553, 1554, 1555, 1556, 1557, 1558, 1559, 1623, 1624, 1625, 1626, 1627, 1629,
                    1630, 1750, 1751, 1752, 1753, 1754, 1755, 1756, 1759, 1760, 1761, 1762, 1764, 1767, 1768, 1771,
                    1772, 1840, 1842, 1843, 1845, 1846, 1850, 1853, 1855, 1856, 1857, 1859, 1861, 1863, 1865, 1866,
                    2027, 2028, 2029, 2030, 2031, 2032, 2033, 2035, 2070, 2071, 2072, 2073, 2075, 2076, 2077, 2078,
                    2079, 2080, 2081, 2082, 2083, 2085, 2086, 2087, 2089, 2090, 2091, 2092, 2093, 2385, 2387, 2388,
                    3970, 3971, 3974, 3975, 4957, 4958, 4959, 6109, 6458, 6679, 6773, 6774, 6775, 6776, 6777, 6778,
                    6779, 6780, 7019, 7021, 7022, 7023, 7024, 7025, 7026, 7027, 7376, 7377, 7378, 7386, 7387, 7392,
                    7616, 7617, 7619, 7620, 7621, 7622, 7623, 7624, 7625, 7627, 7628, 7633, 7634, 7635, 7636, 7637,
                    7638, 7639, 7640, 7641, 7642, 7643, 7644, 7645, 7646, 7647, 7648, 7649, 7650, 7651, 7652, 7653,
                    7654, 7678, 8400, 8401, 8404, 8405, 8406, 8407, 8411, 8412, 8417, 8423, 8425, 8432, 11503, 11504,
                    11505, 11744, 11745, 11746, 11747, 11748, 11749, 11750, 11751, 11752, 11753, 11754, 11755, 11756,
                    11757, 11758, 11759, 11760, 11761, 11762, 11763, 11764, 11765, 11766, 11767, 11768, 11769, 11770,
                    11771, 11772, 11773, 11774, 11775, 42607, 42620, 42621, 42736, 42737, 43232, 43233, 43234, 43235,
                    43236, 43237, 43238, 43239, 43240, 43241, 43242, 43243, 43244, 43245, 43246, 43247, 43248, 43249,
                    43696, 43698, 43699, 43703, 43704, 43710, 43711, 43713, 65056, 65057, 65058, 65059, 65060, 65061,
                    65062, 68111, 68152, 119173, 119174, 119175, 119176, 119177, 119210, 119211, 119212, 119213, 119362,
                    119363, 119364};
            EmulatorFactory factory = new EmulatorFactory(8);
            factory.emulator = emulator;
            VarHandle.storeStoreFence();
            emulator.diacriticTable = new LazyValue(factory);
            emulator.colorRegister = 20000;
            VarHandle.storeStoreFence();

            // Pick the emulation profile from the configured TERM value.
            String sessionTerm = session.termType;
            String trimmed;
            String lowered;
            if (sessionTerm != null && (trimmed = StringUtil.trim(sessionTerm).toString()) != null) {
                lowered = trimmed.toLowerCase(Locale.ROOT);
                lowered.getClass();
            } else {
                lowered = null;
            }
            if (lowered != null) {
                normalizedTerm = lowered;
            }
            int length = normalizedTerm.length();
            String ansi = "ansi";
            if (length != 0 && !normalizedTerm.equals("none")) {
                if (StringMatching.startsWith(normalizedTerm, "xterm-color", false)) {
                    profile = TerminalProfile.XTERM_COLOR;
                } else if (!StringMatching.startsWith(normalizedTerm, "screen", false)
                        && !StringMatching.startsWith(normalizedTerm, "tmux", false)) {
                    if (normalizedTerm.equals("vt220")) {
                        profile = TerminalProfile.VT220;
                    } else if (normalizedTerm.equals("vt100")) {
                        profile = TerminalProfile.VT100;
                    } else if (normalizedTerm.equals("ansi")) {
                        profile = TerminalProfile.ANSI;
                    } else if (normalizedTerm.equals("xterm") || normalizedTerm.equals("xterm-256color")
                            || normalizedTerm.equals("xterm-kitty")) {
                        profile = TerminalProfile.XTERM;
                    }
                } else {
                    profile = TerminalProfile.SCREEN_TMUX;
                }
            }
            emulator.profile = profile;
            emulator.conformanceLevel = profile.conformanceLevel;
            session.emulator = emulator;

            SessionProcess sessionProcess = session.process;
            String commandPath;
            if (sessionProcess instanceof CommandSessionProcess) {
                commandPath = ((CommandSessionProcess) sessionProcess).shell;
            } else {
                if (!(sessionProcess instanceof ShellSessionProcess)) {
                    Diagnostics.noWhenBranchMatched();
                    return;
                }
                ShellSessionProcess script = (ShellSessionProcess) sessionProcess;
                String directory = script.directory;
                String scriptFile = script.scriptName;
                commandPath = new File(directory, scriptFile).getAbsolutePath();
                commandPath.getClass();
            }

            String cwd = (String) session.process.workingDir;
            resolveCwd: {
                if (cwd != null) {
                    if (StringUtil.isBlank(cwd)) {
                        cwd = null;
                    }
                    if (cwd != null) {
                        break resolveCwd;
                    }
                }
                File parentFile = session.historyFile.getParentFile();
                if (parentFile != null) {
                    cwd = parentFile.getAbsolutePath();
                } else {
                    cwd = null;
                }
            }
            String[] argv;
            if (session.runAsRoot) {
                argv = new String[]{"su", "-c", commandPath};
            } else {
                argv = new String[]{commandPath};
            }
            String termInfoDir = session.terminfoDir;
            String sessionTermType = session.termType;
            String path = System.getenv("PATH");
            ArrayList env = ListFactory.arrayListOf(new String[]{"PATH=".concat(path == null ? "/system/bin:/system/xbin" : path),
                    "HOME=" + (cwd == null ? Environment.getExternalStorageDirectory().getPath() : cwd),
                    "TMPDIR=" + (cwd == null ? Environment.getExternalStorageDirectory().getPath() : cwd)});
            if (sessionTermType != null && !sessionTermType.equalsIgnoreCase("NONE")) {
                env.add("TERM=" + (!CellUtil.areEqual(sessionTermType, "ANSI") ? sessionTermType : ansi));
            }
            if (termInfoDir != null && !StringUtil.isBlank(termInfoDir)) {
                env.add("TERMINFO=".concat(termInfoDir));
            }
            String[] envp = (String[]) env.toArray(new String[0]);
            int[] pidOut = new int[1];
            int ptyFd;
            try {
                if (false) {
                    throw (IOException) null;
                }
                ptyFd = NativePty.createSubprocess(argv[0], cwd, argv, envp, pidOut, sessionRows, sessionColumns,
                        session.utf8Mode, 0, 0);
            } catch (IOException e) {
                String message = "Unable to start session: " + commandPath;
                throw new IOException(message, e);
            }
            session.ptyFd = ptyFd;
            session.pid = pidOut[0];
            session.running = true;
            int pid = session.pid;
            if (pid > 0) {
                PtyWaiter reaper = new PtyWaiter();
                reaper.processId = pid;
                VarHandle.storeStoreFence();
                Thread thread = new Thread(reaper);
                thread.setDaemon(true);
                thread.setName("pty-reaper-" + pid);
                thread.start();
            }
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.adoptFd(session.ptyFd);
            session.parcelFd = descriptor;
            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
            session.input = new FileInputStream(fileDescriptor);
            session.output = new FileOutputStream(fileDescriptor);
            SessionWorker readerWorker = new SessionWorker(0);
            readerWorker.session = session;
            VarHandle.storeStoreFence();
            (session.readerThread = new Thread(readerWorker)).setDaemon(true);
            Thread readerThread = session.readerThread;
            readerThread.start();
            SessionWorker writerWorker = new SessionWorker(1);
            writerWorker.session = session;
            VarHandle.storeStoreFence();
            (session.writerThread = new Thread(writerWorker)).setDaemon(true);
            Thread writerThread = session.writerThread;
            writerThread.start();
            SessionWorker watcherWorker = new SessionWorker(2);
            watcherWorker.session = session;
            VarHandle.storeStoreFence();
            (session.watcherThread = new Thread(watcherWorker)).setDaemon(true);
            Thread watcherThread = session.watcherThread;
            watcherThread.start();
            session.emulator.debug = debug;
            // An ended session reopened under its own id is closed and its entry replaced.
            TerminalSession replaced = (TerminalSession) sessions.put(sessionId, session);
            if (replaced != null) {
                replaced.close();
            }
            sessionSpecs.put(sessionId, config);

            List existing = new ArrayList();
            for (SessionEntry listed : (List<SessionEntry>) ((SessionState) state.getValue()).entries) {
                if (!listed.id.equals(sessionId)) {
                    existing.add(listed);
                }
            }
            String configId = config.id;
            String title = config.name;
            SessionEntry entry = new SessionEntry(sessionId, configId, title, title, false, false);
            ArrayList grouped = ListUtil.plus(existing, entry);

            StateHolder holder = state;
            SessionState value = (SessionState) holder.getValue();
            // Entries of the same config are numbered when there is more than one.
            LinkedHashMap groups = new LinkedHashMap<>();
            int groupedSize = grouped.size();
            int position = 0;
            while (position < groupedSize) {
                Object el = grouped.get(position);
                position++;
                String labelKey = ((SessionEntry) el).configId;
                Object group = groups.get(labelKey);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(labelKey, group);
                }
                ((List) group).add(el);
            }

            ArrayList labeledEntries = new ArrayList<>();
            for (List configGroup : (Iterable<List>) groups.values()) {
                ArrayList counted;
                if (configGroup.size() == 1) {
                    int hint = CollectionUtils.collectionSizeOrDefault(configGroup);
                    counted = new ArrayList<>(hint);
                    for (SessionEntry labeled : (List<SessionEntry>) configGroup) {
                        counted.add(SessionEntry.copy$default(labeled, labeled.title, false, 59));
                    }
                } else {
                    int hint = CollectionUtils.collectionSizeOrDefault(configGroup);
                    counted = new ArrayList<>(hint);
                    Iterator chunkIter = configGroup.iterator();
                    int index = 0;
                    while (chunkIter.hasNext()) {
                        Object next = chunkIter.next();
                        int idx = index + 1;
                        if (index < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        SessionEntry labeled = (SessionEntry) next;
                        counted.add(SessionEntry.copy$default(labeled, labeled.title + " (" + idx + ")", false, 59));
                        index = idx;
                    }
                }
                CollectionEdits.addAll(labeledEntries, counted);
            }

            SortKeyComparator comparator = new SortKeyComparator(0);
            comparator.order = grouped;
            VarHandle.storeStoreFence();
            SessionState updated = SessionState.copy$default(value, null, ListUtil.sortedWith(labeledEntries, comparator),
                    sessionId, false, 0, 0, null, 0, 0, null, null, 0.0f, false, null, null, null, 65393);
            holder.updateState(null, updated);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public final void setSplitSession(String sessionId) {
        String splitCandidate = sessionId;
        StateHolder holder = state;
        if (!((SessionState) holder.getValue()).windows.isEmpty()) {
            selectNextSession();
        }
        if (sessionId == null || sessionId.equals(((SessionState) holder.getValue()).activeId)) {
            splitCandidate = null;
        }
        SessionState value = (SessionState) holder.getValue();
        float ratio = splitCandidate != null && ((SessionState) holder.getValue()).splitId == null
                ? 0.5f
                : ((SessionState) holder.getValue()).splitRatio;
        SplitLayout splitLayout = splitCandidate != null && ((SessionState) holder.getValue()).splitId == null
                ? SplitLayout.Horizontal
                : ((SessionState) holder.getValue()).splitLayout;

        SessionState updated = SessionState.copy$default(value, null, null, null, false, 0, 0, null, 0,
                0, splitCandidate, splitLayout, ratio,
                splitCandidate == null ? false : ((SessionState) holder.getValue()).broadcastInput,
                null, null, null, 57599);
        holder.updateState(null, updated);
    }

    public final void closeSession(String sessionId) {
        StateHolder holder = state;
        sessionId.getClass();
        TerminalSession session = (TerminalSession) sessions.remove(sessionId);
        if (session != null) {
            session.close();
        }
        sessionSpecs.remove(sessionId);
        sessionSizes.remove(sessionId);
        SessionState value = (SessionState) holder.getValue();
        Iterable windows = value.windows;
        String focusedId = value.focusedWindowId;
        ArrayList remainingWindows = new ArrayList();
        for (Object element : windows) {
            SessionWeight w = (SessionWeight) element;
            if (!CellUtil.areEqual(w.id, sessionId)) {
                remainingWindows.add(element);
            }
        }

        // The closed window had focus: hand it to the topmost remaining window.
        if (CellUtil.areEqual(focusedId, sessionId)) {
            Iterator windowIter = remainingWindows.iterator();
            Object best;
            if (!windowIter.hasNext()) {
                best = null;
            } else {
                best = windowIter.next();
                if (windowIter.hasNext()) {
                    float bestZ = ((SessionWeight) best).zOrder;
                    do {
                        Object candidate = windowIter.next();
                        float z = ((SessionWeight) candidate).zOrder;
                        if (Float.compare(bestZ, z) < 0) {
                            best = candidate;
                            bestZ = z;
                        }
                    } while (windowIter.hasNext());
                }
            }
            SessionWeight top = (SessionWeight) best;
            if (top != null) {
                focusedId = top.id;
            } else {
                focusedId = null;
            }
        }

        Iterable liveEntries = value.entries;
        ArrayList filteredEntries = new ArrayList();
        Iterator liveIter = liveEntries.iterator();
        while (liveIter.hasNext()) {
            Object element = liveIter.next();
            SessionEntry e = (SessionEntry) element;
            if (CellUtil.areEqual(e.id, sessionId)) {
                continue;
            }
            filteredEntries.add(element);
        }

        Map weightMap = value.weights;
        weightMap.getClass();
        LinkedHashMap updatedWeightMap = new LinkedHashMap(weightMap);
        Map finalWeightMap = updatedWeightMap;
        finalWeightMap.remove(sessionId);
        int wSize = finalWeightMap.size();
        if (wSize == 0) {
            finalWeightMap = Alignment.INSTANCE;
        } else if (wSize == 1) {
            Map.Entry onlyEntry = (Map.Entry) updatedWeightMap.entrySet().iterator().next();
            finalWeightMap = Collections.singletonMap(onlyEntry.getKey(), onlyEntry.getValue());
            finalWeightMap.getClass();
        }

        SessionState updated = SessionState.copy$default(value, null, filteredEntries, null, false, 0, 0, finalWeightMap, 0,
                0, null, null, 0.0f, false, remainingWindows, null, focusedId, 24509);
        holder.updateState(null, updated);
        if (remainingWindows.isEmpty()) {
            selectNextSession();
        }
    }

    public final void writeInput(String data) {
        data.getClass();
        StateHolder holder = state;
        SessionState value = (SessionState) holder.getValue();
        LinkedHashMap sessionMap = sessions;
        TerminalSession mainSession = (TerminalSession) sessionMap.get(value.activeId);
        if (mainSession != null) {
            mainSession.write(data);
        }
        if (value.broadcastInput) {
            String focusedId = value.splitId;
            if (focusedId != null) {
                TerminalSession focusedSession = (TerminalSession) sessionMap.get(focusedId);
                if (focusedSession != null) {
                    focusedSession.write(data);
                }
            }
        }
        if (((SessionState) holder.getValue()).scrollOffset != 0) {
            SessionState updated = SessionState.copy$default((SessionState) holder.getValue(), null, null, null, false, 0, 0, null,
                    0, 0, null, null, 0.0f, false, null, null, null, 65407);
            holder.updateState(null, updated);
        }
    }

    public final void openDefault() {
        StateHolder holder = state;
        String selectedId = ((SessionState) holder.getValue()).activeId;
        Config spec;
        if (selectedId != null) {
            spec = (Config) sessionSpecs.get(selectedId);
        } else {
            spec = null;
        }
        if (spec == null) {
            List sessionList = ((SessionState) holder.getValue()).configs;
            Iterator defaultIter = sessionList.iterator();
            while (defaultIter.hasNext()) {
                Object element = defaultIter.next();
                Config cfg = (Config) element;
                if (cfg.isDefault) {
                    spec = (Config) element;
                    break;
                }
            }
            if (spec == null) {
                sessionList = ((SessionState) holder.getValue()).configs;
                spec = (Config) ListUtil.firstOrNull(sessionList);
                if (spec == null) {
                    return;
                }
            }
        }
        String key = uniqueKey(spec.id);
        startSession(key, spec);
        focusSession(key);
    }

    public static String uniqueKey(String configId) {
        return configId + "#" + System.currentTimeMillis();
    }

    public final void bringToFront(String sessionId) {
        sessionId.getClass();
        StateHolder holder = state;
        SessionState value = (SessionState) holder.getValue();
        List windows = value.windows;
        if (windows.isEmpty()) {
            return;
        }
        Iterator findIter = windows.iterator();
        while (findIter.hasNext()) {
            if (!CellUtil.areEqual(((SessionWeight) findIter.next()).id, sessionId)) {
                continue;
            }
            Iterator wIter = windows.iterator();
            Float maxW;
            if (!wIter.hasNext()) {
                maxW = null;
            } else {
                float best = ((SessionWeight) wIter.next()).zOrder;
                while (wIter.hasNext()) {
                    best = Math.max(best, ((SessionWeight) wIter.next()).zOrder);
                }
                maxW = best;
            }

            float topWeight = maxW != null ? maxW.floatValue() : 0.0f;
            ArrayList weightList = new ArrayList(CollectionUtils.collectionSizeOrDefault(windows));
            for (SessionWeight newWeight : (List<SessionWeight>) windows) {
                if (CellUtil.areEqual(newWeight.id, sessionId)) {
                    newWeight = SessionWeight.copy$default(newWeight, 0L, 0L, topWeight + 1.0f, 7);
                }
                weightList.add(newWeight);
            }

            SessionState updated = SessionState.copy$default(value, null, null, null, false, 0, 0, null, 0, 0, null, null, 0.0f,
                    false, weightList, null, sessionId, 24575);
            holder.updateState(null, updated);
            return;
        }
    }

    public final void switchTo(String sessionId) {
        sessionId.getClass();
        Config spec = (Config) sessionSpecs.get(sessionId);
        if (spec == null) {
            openDefault();
            return;
        }
        String key = uniqueKey(spec.id);
        startSession(key, spec);
        focusSession(key);
    }

    public final void startNew() {
        StateHolder holder = state;
        String selectedId = ((SessionState) holder.getValue()).activeId;
        Config spec;
        if (selectedId != null) {
            spec = (Config) sessionSpecs.get(selectedId);
        } else {
            spec = null;
        }
        if (spec == null) {
            Iterator defaultIter = ((SessionState) holder.getValue()).configs.iterator();
            while (defaultIter.hasNext()) {
                Config cfg = (Config) defaultIter.next();
                if (cfg.isDefault) {
                    spec = cfg;
                    break;
                }
            }
            if (spec == null) {
                spec = (Config) ListUtil.firstOrNull(((SessionState) holder.getValue()).configs);
                if (spec == null) {
                    return;
                }
            }
        }
        startSession(uniqueKey(spec.id), spec);
    }

    public final void startCopyOf(String sessionId) {
        sessionId.getClass();
        Config spec = (Config) sessionSpecs.get(sessionId);
        if (spec == null) {
            startNew();
            return;
        }
        startSession(uniqueKey(spec.id), spec);
    }

    public final void writeTo(String sessionId, String s) {
        sessionId.getClass();
        s.getClass();
        TerminalSession session = (TerminalSession) sessions.get(sessionId);
        if (session != null) {
            session.write(s);
        }
    }

    public final void sendSequence(String sessionId, String seq) {
        sessionId.getClass();
        seq.getClass();
        TerminalSession session = (TerminalSession) sessions.get(sessionId);
        if (session != null) {
            session.sendSequence(seq);
        }
    }

    public final void focusSession(String sessionId) {
        sessionId.getClass();
        TerminalSession session = (TerminalSession) sessions.get(sessionId);
        if (session == null || !session.running) {
            return;
        }
        List windows = ((SessionState) state.getValue()).windows;
        if (!windows.isEmpty()) {
            Iterator windowIter = windows.iterator();
            while (windowIter.hasNext()) {
                if (CellUtil.areEqual(((SessionWeight) windowIter.next()).id, sessionId)) {
                    bringToFront(sessionId);
                    return;
                }
            }
        }
        TerminalUtils.startCoroutineWithDefaults(CellUtil.viewModelScope(this), null, null, new FocusSessionTask(this, sessionId,
                null, 4), 3);
    }

    public final void togglePinned(String sessionId) {
        sessionId.getClass();
        StateHolder holder = state;
        Iterable entries = ((SessionState) holder.getValue()).entries;
        SessionEntry found = null;
        Iterator findIter = entries.iterator();
        while (findIter.hasNext()) {
            Object element = findIter.next();
            SessionEntry e = (SessionEntry) element;
            if (CellUtil.areEqual(e.id, sessionId)) {
                found = (SessionEntry) element;
                break;
            }
        }
        SessionEntry entry = found;
        if (entry == null) {
            return;
        }
        SessionState value = (SessionState) holder.getValue();
        ArrayList mappedEntries = new ArrayList(CollectionUtils.collectionSizeOrDefault(entries));
        Iterator mapIter = entries.iterator();
        while (mapIter.hasNext()) {
            Object element = mapIter.next();
            SessionEntry e = (SessionEntry) element;
            SessionEntry mapped;
            if (CellUtil.areEqual(e.id, sessionId)) {
                mapped = SessionEntry.copy$default(e, null, !entry.pinned, 31);
            } else {
                mapped = e;
            }
            mappedEntries.add(mapped);
        }

        SessionState updated = SessionState.copy$default(value, null, mappedEntries, null, false, 0, 0, null, 0, 0, null,
                null, 0.0f, false, null, null, null, 65533);
        holder.updateState(null, updated);
    }

    public final void clearAll() {
        StateHolder holder = state;
        Iterable entries = ((SessionState) holder.getValue()).entries;
        ArrayList ids = new ArrayList(CollectionUtils.collectionSizeOrDefault(entries));
        Iterator entryIter = entries.iterator();
        while (entryIter.hasNext()) {
            Object element = entryIter.next();
            SessionEntry e = (SessionEntry) element;
            ids.add(e.id);
        }
        if (ids.isEmpty()) {
            return;
        }
        Iterator idIter = ((Iterable<String>) ids).iterator();
        while (idIter.hasNext()) {
            String id = (String) idIter.next();
            TerminalSession session = (TerminalSession) sessions.remove(id);
            if (session != null) {
                session.close();
            }
            sessionSpecs.remove(id);
            sessionSizes.remove(id);
        }

        SessionState value = (SessionState) holder.getValue();
        EmptyList emptyList = EmptyList.INSTANCE;
        SessionState cleared = SessionState.copy$default(value, null, emptyList, null, false, 0, 0,
                Alignment.INSTANCE,
                0, 0, null, null,
                0.0f, false,
                emptyList, null, null, 19513);
        holder.updateState(null, cleared);

        List sessionList = ((SessionState) holder.getValue()).configs;
        Iterator defaultIter = sessionList.iterator();
        Config defaultConfig = null;
        while (defaultIter.hasNext()) {
            Object element = defaultIter.next();
            Config cfg = (Config) element;
            if (cfg.isDefault) {
                defaultConfig = (Config) element;
                break;
            }
        }
        if (defaultConfig == null) {
            List configList = ((SessionState) holder.getValue()).configs;
            defaultConfig = (Config) ListUtil.firstOrNull(configList);
        }
        if (defaultConfig != null) {
            startSession(defaultConfig.id, defaultConfig);
        }
    }

    public final boolean closeCurrent() {
        StateHolder holder = state;
        String selectedId = ((SessionState) holder.getValue()).activeId;
        if (selectedId != null) {
            TerminalSession session = (TerminalSession) sessions.remove(selectedId);
            if (session != null) {
                session.close();
            }
            sessionSpecs.remove(selectedId);

            Iterable entries = ((SessionState) holder.getValue()).entries;
            ArrayList filtered = new ArrayList();
            Iterator entryIter = entries.iterator();
            while (entryIter.hasNext()) {
                Object element = entryIter.next();
                SessionEntry e = (SessionEntry) element;
                if (CellUtil.areEqual(e.id, selectedId)) {
                    continue;
                }
                filtered.add(element);
            }

            SessionEntry first = (SessionEntry) ListUtil.firstOrNull(filtered);
            String newId;
            if (first != null) {
                newId = first.id;
            } else {
                newId = null;
            }

            SessionState value = (SessionState) holder.getValue();
            Map weights = ((SessionState) holder.getValue()).weights;
            weights.getClass();
            LinkedHashMap newWeights = new LinkedHashMap(weights);
            newWeights.remove(selectedId);
            int wSize = newWeights.size();
            Map finalWeightMap;
            if (wSize == 0) {
                finalWeightMap = Alignment.INSTANCE;
            } else if (wSize == 1) {
                Map.Entry onlyEntry = (Map.Entry) newWeights.entrySet().iterator().next();
                finalWeightMap = Collections.singletonMap(onlyEntry.getKey(), onlyEntry.getValue());
                finalWeightMap.getClass();
            } else {
                finalWeightMap = newWeights;
            }

            SessionState updated = SessionState.copy$default(value, null, filtered, newId, false, 0, 0, finalWeightMap, 0,
                    0, null, null, 0.0f, false, null, null, null, 65337);
            holder.updateState(null, updated);
            notifyChanged();
            if (newId != null) {
                return false;
            }
        }
        return true;
    }

    public final void notifyChanged() {
        StateHolder holder = state;
        SessionState value = (SessionState) holder.getValue();
        int nextRevision = ((SessionState) holder.getValue()).revision + 1;
        SessionState updated = SessionState.copy$default(value, null, null, null, false, nextRevision, 0,
                null, 0, 0, null, null, 0.0f, false, null, null, null, 65519);
        holder.updateState(null, updated);
    }

    public final void setLocked(boolean locked) {
        StateHolder holder = state;
        SessionState value = (SessionState) holder.getValue();
        SessionState updated = SessionState.copy$default(value, null, null, null, false, 0, 0, null, 0, 0, null, null,
                0.0f, locked, null, null, null, 61439);
        holder.updateState(null, updated);
    }

    public final void setHidden(boolean hidden) {
        StateHolder holder = state;
        SessionState value = (SessionState) holder.getValue();
        SessionState updated = SessionState.copy$default(value, null, null, null, hidden, 0, 0, null, 0, 0, null, null,
                0.0f, false, null, null, null, 65527);
        holder.updateState(null, updated);
    }

    public final void applyScrollEvent(boolean toNext, MathUtils event) {
        LinkedHashMap sessions = this.sessions;
        StateHolder holder = this.state;
        if (event instanceof ScrollUp) {
            String oldId = ((SessionState) holder.getValue()).activeId;
            if (oldId != null) {
                TerminalSession oldSession = (TerminalSession) sessions.get(oldId);
                if (oldSession != null) {
                    Integer result = oldSession.emulator.findScrollTarget(oldSession.screen,
                            ((SessionState) holder.getValue()).scrollOffset, toNext);
                    if (result != null) {
                        int resultInt = result;
                        holder.updateState(null, SessionState.copy$default((SessionState) holder.getValue(), null, null, null, false, 0, 0, null, resultInt, 0, null, null, 0.0f, false, null, null, null, 65407));
                        return;
                    }
                }
            }
        } else if (event instanceof ScrollDown) {
            String splitId = ((SessionState) holder.getValue()).splitId;
            if (splitId != null) {
                TerminalSession splitSession = (TerminalSession) sessions.get(splitId);
                if (splitSession != null) {
                    Integer result = splitSession.emulator.findScrollTarget(splitSession.screen,
                            ((SessionState) holder.getValue()).splitScrollOffset, toNext);
                    if (result != null) {
                        int resultInt = result;
                        holder.updateState(null, SessionState.copy$default((SessionState) holder.getValue(), null, null, null, false, 0, 0, null, 0, resultInt, null, null, 0.0f, false, null, null, null, 65279));
                        return;
                    }
                }
            }
        } else {
            if (!(event instanceof ToggleEvent)) {
                Diagnostics.noWhenBranchMatched();
                return;
            }
            ContinuationInvoker handler = (ContinuationInvoker) toggles.get(((ToggleEvent) event).id());
            if (handler != null) {
                handler.handle(toNext);
            }
        }
    }

    public final void openSession(Config s) {
        s.getClass();
        if (s.allowMultiple) {
            String key = uniqueKey(s.id);
            startSession(key, s);
        } else {
            TerminalSession existingSession = (TerminalSession) sessions.get(s.id);
            if (existingSession == null || !existingSession.running) {
                startSession(s.id, s);
            } else {
                StateHolder holder = state;
                String prev = ((SessionState) holder.getValue()).splitId;
                boolean sameFocus = CellUtil.areEqual(prev, s.id);
                SessionState updated = SessionState.copy$default((SessionState) holder.getValue(), null, null, s.id, false, 0, 0, null, 0,
                        0, sameFocus ? null : ((SessionState) holder.getValue()).splitId,
                        null, 0.0f,
                        sameFocus ? false : ((SessionState) holder.getValue()).broadcastInput, null, null, null, 60787);
                holder.updateState(null, updated);
            }
        }
    }

    public final void cycleSession(int step) {
        StateHolder holder = state;
        SessionState value = (SessionState) holder.getValue();
        if (value.windows.isEmpty()) {
            return;
        }
        Iterable weights = value.windows;
        ArrayList weightIds = new ArrayList(CollectionUtils.collectionSizeOrDefault(weights));
        Iterator wIter = weights.iterator();
        while (wIter.hasNext()) {
            Object element = wIter.next();
            SessionWeight w = (SessionWeight) element;
            weightIds.add(w.id);
        }

        int indexOfPrev = weightIds.indexOf(value.focusedWindowId);
        int normalizedIdx = ((indexOfPrev == -1 ? 0 : indexOfPrev) + step) % weightIds.size();
        int finalIdx = (weightIds.size() + normalizedIdx) % weightIds.size();

        SessionState updated = SessionState.copy$default(value, null, null, null, false, 0, 0, null, 0, 0, null, null,
                0.0f, false, null, null,
                (String) weightIds.get(finalIdx), 32767);
        holder.updateState(null, updated);
    }

    public final GridBuffer currentScreen() {
        TerminalSession session = (TerminalSession) sessions.get(((SessionState) state.getValue()).activeId);
        if (session != null) {
            return session.screen;
        }
        return null;
    }

    public final GridBuffer screenOf(String sessionId) {
        sessionId.getClass();
        TerminalSession session = (TerminalSession) sessions.get(sessionId);
        if (session != null) {
            return session.screen;
        }
        return null;
    }

    public final boolean isMouseEnabled(String sessionId) {
        sessionId.getClass();
        TerminalSession session = (TerminalSession) sessions.get(sessionId);
        TerminalEmulator emulator;
        MouseMode mouseMode;
        if (session != null && (emulator = session.emulator) != null) {
            mouseMode = (MouseMode) emulator.cellStore;
        } else {
            mouseMode = null;
        }
        return mouseMode != null && mouseMode != MouseMode.NONE;
    }

    public final boolean isMouseMotionEnabled(String sessionId) {
        sessionId.getClass();
        TerminalSession session = (TerminalSession) sessions.get(sessionId);
        TerminalEmulator emulator;
        MouseMode mouseMode;
        if (session != null && (emulator = session.emulator) != null) {
            mouseMode = (MouseMode) emulator.cellStore;
        } else {
            mouseMode = null;
        }
        return mouseMode == MouseMode.ANY_EVENT;
    }

    public final boolean isCurrentMouseEnabled() {
        TerminalSession session = (TerminalSession) sessions.get(((SessionState) state.getValue()).activeId);
        TerminalEmulator emulator;
        MouseMode mouseMode;
        if (session != null && (emulator = session.emulator) != null) {
            mouseMode = (MouseMode) emulator.cellStore;
        } else {
            mouseMode = null;
        }
        return mouseMode != null && mouseMode != MouseMode.NONE;
    }

    public final boolean isAlternate() {
        TerminalSession session = (TerminalSession) sessions.get(((SessionState) state.getValue()).activeId);
        if (session != null) {
            GridBuffer screen = session.screen;
            if (screen != null && screen.isAlternateScreen()) {
                return true;
            }
        }
        return false;
    }

    public final int scrollRows(float lines) {
        StateHolder holder = state;
        GridBuffer screen = currentScreen();
        if (screen == null) {
            return 0;
        }
        int currentOffset = ((SessionState) holder.getValue()).scrollOffset;
        // Fractional scroll amounts are carried over to the next call.
        verticalRemainder += lines;
        int newOffset = (int) verticalRemainder;
        verticalRemainder -= newOffset;
        int clamped = MathUtils.coerceIn(currentOffset + newOffset, 0, screen.getScrollbackTop());
        if (clamped != currentOffset) {
            SessionState updated = SessionState.copy$default((SessionState) holder.getValue(), null, null, null, false, 0, 0, null,
                    clamped, 0, null, null, 0.0f, false, null, null, null, 65407);
            holder.updateState(null, updated);
        }
        return clamped - currentOffset;
    }

    public final int scrollColumns(float lines) {
        StateHolder holder = state;
        String activeId = ((SessionState) holder.getValue()).splitId;
        if (activeId != null) {
            TerminalSession activeSession = (TerminalSession) sessions.get(activeId);
            if (activeSession != null) {
                GridBuffer grid = activeSession.screen;
                if (grid != null) {
                    int currentScroll = ((SessionState) holder.getValue()).splitScrollOffset;
                    horizontalRemainder += lines;
                    int deltaInt = (int) horizontalRemainder;
                    horizontalRemainder -= deltaInt;
                    int clamped = MathUtils.coerceIn(currentScroll + deltaInt, 0, grid.getScrollbackTop());

                    if (clamped != currentScroll) {
                        SessionState updated = SessionState.copy$default((SessionState) holder.getValue(), null, null, null, false, 0, 0, null,
                                0, clamped, null, null, 0.0f, false, null, null, null, 65279);
                        holder.updateState(null, updated);
                    }
                    return clamped - currentScroll;
                }
            }
        }
        return 0;
    }

    public final void resize(int columns, int rows, int width, int height) {
        LinkedHashMap sessions = this.sessions;
        StateHolder holder = this.state;
        if (columns <= 0 || rows <= 0) {
            return;
        }
        boolean allMatch = true;
        int pixelsDiffer = (width > 0 && height > 0 && (width != this.pixelWidth || height != this.pixelHeight)) ? 1 : 0;
        String splitId = ((SessionState) holder.getValue()).splitId;
        // The split pane is sized separately through resizeSession.
        if (!sessions.isEmpty()) {
            for (Map.Entry target : (Set<Map.Entry>) sessions.entrySet()) {
                String key = (String) target.getKey();
                TerminalSession session = (TerminalSession) target.getValue();
                if (!CellUtil.areEqual(key, splitId)) {
                    GridBuffer screen = session.screen;
                    if (screen.columns == columns && screen.rows == rows) {
                        continue;
                    }
                    allMatch = false;
                    break;
                }
            }
        }
        if (columns == this.columns && rows == this.rows && pixelsDiffer == 0 && allMatch) {
            return;
        }
        this.columns = columns;
        this.rows = rows;
        if (width > 0 && height > 0) {
            this.pixelWidth = width;
            this.pixelHeight = height;
        }
        for (Map.Entry target : (Set<Map.Entry>) sessions.entrySet()) {
            String key = (String) target.getKey();
            TerminalSession session = (TerminalSession) target.getValue();
            if (!CellUtil.areEqual(key, splitId)) {
                TerminalSession.resize$default(session, columns, rows, width, height, 16);
            }
        }
        GridBuffer screen = currentScreen();
        if (screen != null) {
            int pendingScroll = screen.rowShift;
            screen.rowShift = 0;
            if (pendingScroll != 0 && ((SessionState) holder.getValue()).scrollOffset != 0) {
                int clamped = MathUtils.coerceIn(((SessionState) holder.getValue()).scrollOffset + pendingScroll, 0,
                        screen.getScrollbackTop());
                SessionState updated = SessionState.copy$default((SessionState) holder.getValue(), null, null, null, false, 0, 0, null, clamped, 0, null,
                        null, 0.0f, false, null, null, null, 65407);
                holder.updateState(null, updated);
            }
        }
        String splitFocus = ((SessionState) holder.getValue()).splitId;
        if (splitFocus != null) {
            GridBuffer sScreen = screenOf(splitFocus);
            if (sScreen != null) {
                int pendingScroll = sScreen.rowShift;
                sScreen.rowShift = 0;
                if (pendingScroll != 0 && ((SessionState) holder.getValue()).splitScrollOffset != 0) {
                    int clamped = MathUtils.coerceIn(((SessionState) holder.getValue()).splitScrollOffset + pendingScroll, 0,
                            sScreen.getScrollbackTop());
                    SessionState updated = SessionState.copy$default((SessionState) holder.getValue(), null, null, null, false, 0, 0,
                            null, 0, clamped, null, null, 0.0f, false, null, null, null, 65279);
                    holder.updateState(null, updated);
                }
            }
        }
        notifyChanged();
    }

    public final void resizeSession(String sessionId, int columns, int rows, int width, int height) {
        LinkedHashMap sessions = this.sessions;
        LinkedHashMap map = this.sessionSizes;
        sessionId.getClass();
        if (columns <= 0 || rows <= 0) {
            return;
        }
        int[] size = (int[]) map.get(sessionId);
        boolean pixelChanged = width > 0 && height > 0 && (size == null || size.length < 4 || width != size[2] || height != size[3]);
        TerminalSession session = (TerminalSession) sessions.get(sessionId);
        GridBuffer screen;
        if (session != null) {
            screen = session.screen;
        } else {
            screen = null;
        }
        boolean geometryMatch = !(screen != null && (screen.columns != columns || screen.rows != rows));
        if (size != null && size[0] == columns && size[1] == rows && !pixelChanged && geometryMatch) {
            return;
        }
        int[] newState = new int[]{columns, rows, width, height};
        map.put(sessionId, newState);
        TerminalSession targetSession = (TerminalSession) sessions.get(sessionId);
        if (targetSession != null) {
            TerminalSession.resize$default(targetSession, columns, rows, width, height, 16);
        }
        notifyChanged();
    }

    @Override
    public final void onCleared() {
        for (TerminalSession session : (Collection<TerminalSession>) this.sessions.values()) {
            if (session.pid > 0 && session.running) {
                NativePty.sendSignal(session.pid, 15);
            }
            Thread readerThread = session.readerThread;
            if (readerThread != null) {
                readerThread.interrupt();
            }
            Thread watcherThread = session.watcherThread;
            if (watcherThread != null) {
                watcherThread.interrupt();
            }
            Thread writerThread = session.writerThread;
            if (writerThread != null) {
                writerThread.interrupt();
            }
            if (session.closeOnce.compareAndSet(false, true)) {
                try {
                    ParcelFileDescriptor descriptor = session.parcelFd;
                    if (descriptor != null) {
                        descriptor.close();
                    }
                } catch (IOException e) {
                    // The descriptor is being discarded anyway.
                }
            }
            session.running = false;
            session.dispose();
        }
        TerminatorApp app = this.app;
        EmptyList emptyList = EmptyList.INSTANCE;
        StateHolder appState = app.sessionsFlow;
        appState.getClass();
        appState.updateState(null, emptyList);
    }

    public final void writeWithPrefix(String text, boolean includeAll) {
        text.getClass();
        SessionState value = (SessionState) state.getValue();
        if (!value.windows.isEmpty()) {
            List targetIds;
            if (includeAll) {
                Iterable weights = value.windows;
                ArrayList ids = new ArrayList(CollectionUtils.collectionSizeOrDefault(weights));
                for (SessionWeight w : (Iterable<SessionWeight>) weights) {
                    ids.add(w.id);
                }
                targetIds = ids;
            } else {
                String focus = value.focusedWindowId;
                targetIds = (focus != null) ? ListFactory.listOf(focus) : EmptyList.INSTANCE;
            }

            for (String sid : (List<String>) targetIds) {
                Iterator findIter = value.entries.iterator();
                SessionEntry found = null;
                while (findIter.hasNext()) {
                    Object e = findIter.next();
                    if (CellUtil.areEqual(((SessionEntry) e).id, sid)) {
                        found = (SessionEntry) e;
                        break;
                    }
                }
                boolean isDead = found != null && found.exited;

                if (text.equals("\u0004")) {
                    sendEof(sid);
                } else {
                    // Enter on an exited session closes its window.
                    if (isDead && StringUtil.contains(text, '\r')) {
                        closeSession(sid);
                        continue;
                    }
                    writeTo(sid, text);
                }
            }
        }
    }

    public static final void startOrRefresh(HostContext host, boolean force, boolean isResize,
            TerminalSession session) {
        TerminalEmulator emulator = session.emulator;
        boolean turbo = emulator != null && emulator.running
                && System.nanoTime() - emulator.frameTimestamp < 1000000000L;
        long now = System.nanoTime();

        // Throttled path: refresh directly when nothing urgent is pending.
        if (!turbo && !force && !isResize && now - host.lastRefreshNanos >= host.minRefreshIntervalNanos) {
            host.lastRefreshNanos = now;
            host.notifyChanged();
            return;
        }
        if (host.starting.compareAndSet(false, true)) {
            StartRunnable runnable = new StartRunnable();
            runnable.isResize = isResize;
            runnable.host = host;
            runnable.session = session;
            VarHandle.storeStoreFence();
            new Thread(runnable).start();
        }
    }

    public static void sendInput(HostContext host, MouseEventType event, int keyCode, int action) {
        host.getClass();
        event.getClass();
        TerminalSession session = (TerminalSession) host.sessions.get(((SessionState) host.state.getValue()).activeId);
        if (session != null) {
            session.sendMouseEvent(event, keyCode, action, 0);
        }
    }

    // The names the screen, the collectors and the key handlers call these by.
    public final void select(String sessionId) {
        updateTitle(sessionId);
    }

    public final void select(Config config) {
        openSession(config);
    }

    public final void applyConfig(Config config) {
        openSession(config);
    }

    public final void open(String sessionId) {
        switchTo(sessionId);
    }

    public final void focus(String sessionId) {
        focusSession(sessionId);
    }

    // A pane's session menu (MainActivityAction 19, its second item): the wake-lock toggle
    public final void restart(String sessionId) {
        togglePinned(sessionId);
    }

    public final void close(String sessionId) {
        closeSession(sessionId);
    }

    public final void detach(String sessionId) {
        removeSession(sessionId);
    }

    // A pane's session menu (MainActivityAction 16, its first item): "Clone session"
    public final void release(String sessionId) {
        startCopyOf(sessionId);
    }

    public final void toggleWakeup(String sessionId) {
        togglePinned(sessionId);
    }

    public final int scale(float lines) {
        return scrollRows(lines);
    }

    public final int scroll(float lines) {
        return scrollRows(lines);
    }

    public final int adjust(float lines) {
        return scrollColumns(lines);
    }

    public final void sendText(String text) {
        writeInput(text);
    }

    public final void sendTextTo(String sessionId, String text) {
        writeTo(sessionId, text);
    }

    // The drawer (state field hidden): true opens it (toolbar menu, key bar back), false closes it
    public final void setPaneVisible(boolean visible) {
        setHidden(visible);
    }

    // Whether the session's program has ended (its entry shows "Session exited")
    public final Boolean statusOf(String sessionId) {
        for (Object element : ((SessionState) state.getValue()).entries) {
            SessionEntry entry = (SessionEntry) element;
            if (entry.id.equals(sessionId)) {
                return entry.exited;
            }
        }
        return Boolean.FALSE;
    }

    // The pane header's close: the panes go, their sessions stay (mask: windows and focused pane)
    public final void clearClipboard() {
        SessionState value = (SessionState) state.getValue();
        state.updateState(null, SessionState.copy$default(value, null, null, null, false, 0, 0, null, 0, 0, null,
                null, 0.0f, false, EmptyList.INSTANCE, null, null, 24575));
    }

    public final void setSelection(String splitId) {
        setSplitSession(splitId);
    }

    public final void clearState() {
        clearAll();
    }

    // The active session's screen (ActivityAction 12)
    public final GridBuffer currentSnapshot() {
        return currentScreen();
    }

    public final void setFontName(String sessionId, float size) {
        putWeight(sessionId, size);
    }

    public final GridBuffer lookup(String sessionId) {
        return screenOf(sessionId);
    }

    // The title the program set (OSC 0/2), else the drawer's title of the session.
    public final String titleOf(String sessionId) {
        TerminalSession session = (TerminalSession) sessions.get(sessionId);
        if (session != null && session.emulator != null) {
            String title = session.emulator.windowTitle;
            if (title != null && !StringUtil.isBlank(title)) {
                return title;
            }
        }
        for (Object element : ((SessionState) state.getValue()).entries) {
            SessionEntry entry = (SessionEntry) element;
            if (entry.id.equals(sessionId)) {
                return entry.displayTitle;
            }
        }
        return null;
    }

    // One more pane for a session (drawer, add-pane dialog): placed like the layout switch cascades
    // floating panes, on top, and focused; a session that has a pane already is brought to front.
    public final void addPane(String sessionId) {
        sessionId.getClass();
        SessionState value = (SessionState) state.getValue();
        List windows = value.windows;
        float top = -1.0f;
        for (Object element : windows) {
            SessionWeight pane = (SessionWeight) element;
            if (pane.id.equals(sessionId)) {
                bringToFront(sessionId);
                return;
            }
            top = Math.max(top, pane.zOrder);
        }
        float offset = windows.size() % 5 * 32.0f + 24.0f;
        long position = (long) Float.floatToRawIntBits(offset) << 32 | Float.floatToRawIntBits(offset) & 0xffffffffL;
        long size = (long) Float.floatToRawIntBits(360.0f) << 32 | Float.floatToRawIntBits(480.0f) & 0xffffffffL;
        ArrayList panes = new ArrayList(windows);
        panes.add(new SessionWeight(sessionId, position, size, top + 1.0f));
        state.updateState(null, SessionState.copy$default(value, null, null, null, false, 0, 0, null, 0, 0, null, null,
                0.0f, false, panes, null, sessionId, 24575));
    }

    // OSC 133 marks changed: the prompt jumps see them on the next frame.
    public final void notifyPromptMarks() {
        notifyChanged();
    }

    // PreferenceKeyWriter's name for the profile repository.
    public final Repository getCommands() {
        return sessionRepository;
    }

    // TerminatorCallCoroutine's name for the pane geometry store.
    public final PaneGeometryStore getPaneGeometryStore() {
        return geometry;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
