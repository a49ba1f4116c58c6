/*
 * Robolectric tests of crash handling. They check that CrashHandlerInstaller makes a CrashHandler
 * the default handler, and that the handler writes a report, shows toasts and exits with status 2.
 * They also check that when saving fails the throwable goes to the earlier handler with no exit
 * and no toasts, and that writeFile creates missing folders and truncates. setEarlierHandler puts
 * a recording handler in place before the installer loads. crash() swaps in a SecurityManager so
 * System.exit becomes a recorded status instead of ending the JVM. The tests share static handler
 * state, so those that change it clear or restore it.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.nin.Ds;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    /**
     * The JVM's handler from before the class ran, put back in restoreHandler.
     */
    static Thread.UncaughtExceptionHandler original;
    /**
     * Static because the handler set in setEarlierHandler is static. The test that reads it clears
     * it first.
     */
    static final List<Throwable> earlierHandlerGot = new ArrayList<>();
    /**
     * JUnit makes a new instance per test, so this starts null in each test and stays null if the
     * handler never calls System.exit.
     */
    Integer exitStatus;

    /** Runs before CrashHandlerInstaller is first loaded, so this is the handler it keeps. */
    @BeforeClass
    public static void setEarlierHandler() {
        original = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // Records instead of rethrowing, so a test can check it got the very throwable it
                // passed.
                earlierHandlerGot.add(e);
            }
        });
    }

    @AfterClass
    public static void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    /** Calls the handler with System.exit caught; the status, if any, lands in exitStatus. */
    @SuppressWarnings("removal")
    void crash(Thread.UncaughtExceptionHandler handler, Throwable ex) {
        // Saved so the finally block can put it back whatever the handler does.
        SecurityManager old = System.getSecurityManager();
        // The empty checkPermission lets every other check pass. That includes the
        // setSecurityManager(old) call in finally, which is checked through this manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing is what stops System.exit from ending the JVM. The SecurityException
                // unwinds out of uncaughtException and is caught below.
                exitStatus = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            handler.uncaughtException(Thread.currentThread(), ex);
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(old);
        }
    }

    @Test
    public void installedHandlerWritesReportShowsToastsAndExits() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The folder the installed handler writes reports into. After the crash it must hold
        // exactly one file, and finally empties and removes it.
        File dir = new File(Ds.dS("61309fcb43259a3ce0e078ae70ab774d8d4a63b5ccc9fa39d32681eb966c3196"));
        CrashHandlerInstaller.install(context);
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        try {
            crash(installed, new IllegalStateException("crash of the test"));

            assertTrue(installed instanceof CrashHandler);
            File[] reports = dir.listFiles();
            assertEquals(1, reports.length);
            String report = new String(Files.readAllBytes(reports[0].toPath()));
            assertTrue(report.contains("java.lang.IllegalStateException: crash of the test"));
            assertTrue(report.contains("at app.crash.CrashHandlerTest.installedHandlerWritesReportShowsToastsAndExits"));
            // Two toasts are expected from one crash, and status 2 from its System.exit.
            assertEquals(2, ShadowToast.shownToastCount());
            assertEquals(Integer.valueOf(2), exitStatus);
        } finally {
            for (File f : dir.listFiles()) {
                f.delete();
            }
            dir.delete();
            // Resets the JVM default so the installed handler does not stay in place for the tests
            // after this one.
            Thread.setDefaultUncaughtExceptionHandler(CrashHandlerInstaller.defaultHandler);
        }
    }

    @Test
    public void failedSaveGoesToEarlierHandler() {
        // The list is static, so another test's entries would otherwise count here.
        earlierHandlerGot.clear();
        // Writing this throwable's trace through a PrintWriter throws, which is how the test makes
        // the report save fail.
        Throwable unprintable = new Throwable() {
            @Override
            public void printStackTrace(PrintWriter s) {
                throw new IllegalStateException("cannot print");
            }
        };
        // Built directly rather than through the installer, so nothing here changes the JVM
        // default.
        crash(new CrashHandler(RuntimeEnvironment.getApplication()), unprintable);

        assertEquals(1, earlierHandlerGot.size());
        // == checks that the same instance is passed on, not a copy.
        assertTrue(earlierHandlerGot.get(0) == unprintable);
        assertEquals(null, exitStatus);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void writeFileCreatesFoldersAndOverwrites() throws Exception {
        // Neither a nor b exists yet inside the fresh temp folder, so writeFile must create both.
        File file = new File(Files.createTempDirectory("crash").toFile(), "a/b/report.txt");
        CrashHandler handler = new CrashHandler(RuntimeEnvironment.getApplication());

        handler.writeFile(file, "a longer first report");
        // The second text is shorter. Overwriting in place without truncating would leave
        // "seconder first report", since "a longer first report" keeps its last 15 characters.
        handler.writeFile(file, "second");

        assertEquals("second", new String(Files.readAllBytes(file.toPath())));
        file.delete();
    }
}
