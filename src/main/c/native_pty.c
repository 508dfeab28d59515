/* JNI side of com.weldenex.emulator.NativePty: a child process on a pseudo-terminal. */
#define _GNU_SOURCE
#include <jni.h>

#include <errno.h>
#include <fcntl.h>
#include <pty.h>
#include <signal.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/ioctl.h>
#include <sys/types.h>
#include <sys/wait.h>
#include <termios.h>
#include <unistd.h>

extern char **environ;

static void throw_io(JNIEnv *env, const char *what, int err) {
    char message[256];
    snprintf(message, sizeof message, "%s: %s", what, strerror(err));
    jclass cls = (*env)->FindClass(env, "java/io/IOException");
    if (cls != NULL) {
        (*env)->ThrowNew(env, cls, message);
    }
}

static void write_all(const char *text) {
    (void) !write(STDERR_FILENO, text, strlen(text));
}

/* In the forked child other threads' locks may be held, so no stdio or locale lookups: plain writes only. */
static void child_error(const char *what, const char *path) {
    const char *reason = strerrordesc_np(errno);
    write_all(what);
    write_all(path);
    write_all(": ");
    write_all(reason != NULL ? reason : "error");
    write_all("\r\n");
}

/* Copies a Java String[] into a NULL-terminated array of C strings; NULL for a null array. */
static char **to_c_array(JNIEnv *env, jobjectArray array) {
    if (array == NULL) {
        return NULL;
    }
    jsize n = (*env)->GetArrayLength(env, array);
    char **out = calloc((size_t) n + 1, sizeof(char *));
    if (out == NULL) {
        return NULL;
    }
    for (jsize i = 0; i < n; i++) {
        jstring s = (jstring) (*env)->GetObjectArrayElement(env, array, i);
        if (s == NULL) {
            out[i] = strdup("");
            continue;
        }
        const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
        out[i] = strdup(chars);
        (*env)->ReleaseStringUTFChars(env, s, chars);
        (*env)->DeleteLocalRef(env, s);
    }
    return out;
}

static void free_c_array(char **array) {
    if (array == NULL) {
        return;
    }
    for (char **p = array; *p != NULL; p++) {
        free(*p);
    }
    free(array);
}

JNIEXPORT jint JNICALL Java_com_weldenex_emulator_NativePty_createSubprocess(JNIEnv *env, jclass clazz,
        jstring cmd, jstring cwd, jobjectArray argv, jobjectArray envp, jintArray pidOut,
        jint rows, jint columns, jboolean utf8, jint widthPx, jint heightPx) {
    (void) clazz;
    if (cmd == NULL) {
        throw_io(env, "createSubprocess", EINVAL);
        return -1;
    }
    /* Everything the child needs is copied before fork: the child must not call into the JVM. */
    const char *cmd_chars = (*env)->GetStringUTFChars(env, cmd, NULL);
    char *file = strdup(cmd_chars);
    (*env)->ReleaseStringUTFChars(env, cmd, cmd_chars);
    char *dir = NULL;
    if (cwd != NULL) {
        const char *cwd_chars = (*env)->GetStringUTFChars(env, cwd, NULL);
        dir = strdup(cwd_chars);
        (*env)->ReleaseStringUTFChars(env, cwd, cwd_chars);
    }
    char **args = to_c_array(env, argv);
    char **vars = to_c_array(env, envp);
    if (args == NULL) {
        args = calloc(2, sizeof(char *));
        args[0] = strdup(file);
    }

    struct winsize size;
    memset(&size, 0, sizeof size);
    size.ws_row = (unsigned short) rows;
    size.ws_col = (unsigned short) columns;
    size.ws_xpixel = (unsigned short) widthPx;
    size.ws_ypixel = (unsigned short) heightPx;

    int master = -1;
    pid_t pid = forkpty(&master, NULL, NULL, &size);
    if (pid < 0) {
        int err = errno;
        free(file);
        free(dir);
        free_c_array(args);
        free_c_array(vars);
        throw_io(env, "forkpty", err);
        return -1;
    }
    if (pid == 0) {
        /* Child: forkpty made the slave its controlling terminal and stdin/stdout/stderr. */
        struct termios tio;
        if (tcgetattr(STDIN_FILENO, &tio) == 0) {
            if (utf8) {
                tio.c_iflag |= IUTF8;
            } else {
                tio.c_iflag &= ~IUTF8;
            }
            tcsetattr(STDIN_FILENO, TCSANOW, &tio);
        }
        /* Descriptors the JVM had open are not the program's business. */
        long max_fd = sysconf(_SC_OPEN_MAX);
        for (int fd = 3; fd < max_fd && fd < 65536; fd++) {
            close(fd);
        }
        /* Signals the host ignores or blocks stay so across exec: a program on a terminal expects the defaults. */
        for (int sig = 1; sig < NSIG; sig++) {
            signal(sig, SIG_DFL);
        }
        sigset_t none;
        sigemptyset(&none);
        sigprocmask(SIG_SETMASK, &none, NULL);
        if (dir != NULL && chdir(dir) != 0) {
            child_error("chdir ", dir);
        }
        if (vars != NULL) {
            environ = vars;
        }
        execvp(file, args);
        child_error("exec ", file);
        _exit(127);
    }

    /* The master must not leak into later children. */
    fcntl(master, F_SETFD, FD_CLOEXEC);
    free(file);
    free(dir);
    free_c_array(args);
    free_c_array(vars);
    if (pidOut != NULL && (*env)->GetArrayLength(env, pidOut) > 0) {
        jint value = (jint) pid;
        (*env)->SetIntArrayRegion(env, pidOut, 0, 1, &value);
    }
    return master;
}

JNIEXPORT void JNICALL Java_com_weldenex_emulator_NativePty_setWindowSize(JNIEnv *env, jclass clazz,
        jint fd, jint rows, jint columns, jint widthPx, jint heightPx) {
    (void) env;
    (void) clazz;
    struct winsize size;
    memset(&size, 0, sizeof size);
    size.ws_row = (unsigned short) rows;
    size.ws_col = (unsigned short) columns;
    size.ws_xpixel = (unsigned short) widthPx;
    size.ws_ypixel = (unsigned short) heightPx;
    ioctl(fd, TIOCSWINSZ, &size);
}

JNIEXPORT void JNICALL Java_com_weldenex_emulator_NativePty_sendSignal(JNIEnv *env, jclass clazz, jint pid,
        jint signal) {
    (void) env;
    (void) clazz;
    kill((pid_t) pid, signal);
}

JNIEXPORT jint JNICALL Java_com_weldenex_emulator_NativePty_getForegroundPgrp(JNIEnv *env, jclass clazz, jint fd) {
    (void) env;
    (void) clazz;
    return (jint) tcgetpgrp(fd);
}

JNIEXPORT jint JNICALL Java_com_weldenex_emulator_NativePty_waitFor(JNIEnv *env, jclass clazz, jint pid) {
    (void) env;
    (void) clazz;
    int status = 0;
    pid_t result;
    do {
        result = waitpid((pid_t) pid, &status, 0);
    } while (result < 0 && errno == EINTR);
    if (result < 0) {
        return -1;
    }
    if (WIFEXITED(status)) {
        return WEXITSTATUS(status);
    }
    if (WIFSIGNALED(status)) {
        return 128 + WTERMSIG(status);
    }
    return 0;
}
