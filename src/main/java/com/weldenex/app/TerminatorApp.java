/*
 * Sets up app-wide state when the process starts. The constructor creates a session state cell
 * shared with a SessionRepository, plus two message pipes. onCreate then builds a DAO-backed
 * sessions store and a settings repository, copies bundled terminfo entries from assets into the
 * files directory, and launches startup work that consumes a flow over the session repository.
 * sessionsStore, settingsRepository and terminfoPath stay unset until onCreate runs.
 */
package com.weldenex.app;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.util.List;

import unnamed.AppDatabase;
import unnamed.CellUtil;
import unnamed.ContinuationUtils;
import unnamed.EmptyList;
import unnamed.FlowConfig;
import unnamed.Flows;
import unnamed.InitAction;
import unnamed.IntUtils;
import unnamed.ListFactory;
import unnamed.MathUtils;
import unnamed.MessagePipe;
import unnamed.MutableSessions;
import unnamed.Repository;
import unnamed.RepositoryBuilder;
import unnamed.ResultChecks;
import unnamed.SessionDao;
import unnamed.SessionRepository;
import unnamed.SessionRow;
import unnamed.SettingsRepository;
import unnamed.StartupWork;
import unnamed.StoreDelegates;
import unnamed.TaskSpec;
import unnamed.TerminalUtils;

public final class TerminatorApp extends Application {
   public Repository sessionsStore;
   public SettingsRepository settingsRepository;
   public String terminfoPath;
   public final MutableSessions sessionsFlow;
   public final SessionRepository sessionRepository;
   public final MessagePipe eventChannel;
   public final MessagePipe eventFlow;
   public final MessagePipe commandChannel;
   public final MessagePipe commandFlow;

   public TerminatorApp() {
      // The session cell starts as an empty list, and the repository wraps this same cell, so both
      // see the same session updates.
      this.sessionsFlow = CellUtil.newStateCell(EmptyList.INSTANCE);
      this.sessionRepository = new SessionRepository(this.sessionsFlow);
      this.eventChannel = CellUtil.newPipe(0, 8, null, 4);
      // Each flow field aliases its channel, so both names refer to one pipe object.
      this.eventFlow = this.eventChannel;
      this.commandChannel = CellUtil.newPipe(0, 8, null, 4);
      this.commandFlow = this.commandChannel;
   }

   /**
    * Guards against reads before onCreate has assigned the field; a null field does not return
    * normally.
    */
   public final SettingsRepository getSettingsRepository() {
      SettingsRepository repository = this.settingsRepository;
      if (repository == null) {
         CellUtil.throwUninitialized("settingsRepository");
         throw null;
      }
      return repository;
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      // A VmPolicy builder with no detections enabled installs a policy that flags nothing.
      StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
      Context appContext = this.getApplicationContext();
      Repository store = new Repository();
      store.context = appContext;
      store.storeKey = MathUtils.stringKey("sessions_json");
      SessionDao dao = ((AppDatabase) StoreDelegates.databaseDelegate.getValue(appContext, StoreDelegates.properties[0])).sessionDao();
      RepositoryBuilder builder = new RepositoryBuilder(4);
      builder.dao = dao;
      builder.store = store;
      // Each store-store fence keeps the earlier field writes ordered before the write that
      // publishes the object reference.
      VarHandle.storeStoreFence();
      store.builder = builder;
      VarHandle.storeStoreFence();
      this.sessionsStore = store;
      Context applicationContext = this.getApplicationContext();
      SettingsRepository settings = new SettingsRepository();
      settings.context = applicationContext;
      VarHandle.storeStoreFence();
      this.settingsRepository = settings;
      File filesDir = this.getFilesDir();
      File terminfoDir = new File(filesDir, "terminfo");
      // Copy the bundled terminfo entries from the assets into files/terminfo
      for (String name : (List<String>) ListFactory.listOf(new String[]{"x/xterm-256color", "v/vt100", "a/ansi", "x/xterm",
            "x/xterm-color", "x/xterm-kitty", "s/screen", "s/screen-256color", "t/tmux", "t/tmux-256color",
            "v/vt220"})) {
         // Entry names carry a one-letter subdirectory, such as x/xterm, so the parent directory
         // is created first; an existing target file is overwritten.
         File target = new File(terminfoDir, name);
         File parent = target.getParentFile();
         if (parent != null) {
            parent.mkdirs();
         }

         try {
            InputStream input = this.getAssets().open("terminfo/" + name);
            try {
               FileOutputStream output = new FileOutputStream(target);
               try {
                  IntUtils.copyTo(input, output);
               } catch (Throwable error) {
                  MathUtils.closeFinally(output, error);
                  throw error;
               }
               output.close();
            } catch (Throwable error) {
               MathUtils.closeFinally(input, error);
               throw error;
            }
            input.close();
         } catch (Throwable error) {
            // Any failure while opening or copying an asset ends up here, inside the loop.
            ResultChecks.failure(error);
         }
      }

      // Set only after the copy loop has run.
      this.terminfoPath = terminfoDir.getAbsolutePath();

      // Exposes the session repository as a flow, which becomes the input of the startup task
      // together with an InitAction bound to this application.
      FlowConfig config = new FlowConfig(20);
      config.source = this.sessionRepository;
      VarHandle.storeStoreFence();
      SessionDao sessions = ContinuationUtils.asFlow(config);
      InitAction action = new InitAction(this, null);
      TaskSpec task = new TaskSpec(1);
      task.input = sessions;
      task.action = action;
      VarHandle.storeStoreFence();
      // Runs the task in a new scope on the dispatcher from SessionRow, so onCreate returns
      // without waiting for it.
      TerminalUtils.startCoroutineWithDefaults(Flows.newScope(SessionRow.dispatcher()), null, null, new StartupWork(task, null, 1), 3);
   }
}
