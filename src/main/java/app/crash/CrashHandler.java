/*
 * Catches uncaught exceptions, writes a text report (time, device build, app version and stack
 * trace) to a file, shows two toasts and ends the process. uncaughtException calls
 * saveCrashReport, which builds the report and hands it to writeFile. If anything on that path
 * throws, control falls back to the handler recorded by CrashHandlerInstaller before it replaced
 * the default, or the process exits with status 2 when none was recorded. The stored context
 * serves the package lookup, the external files directory and the toasts.
 */
package app.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.nin.Ds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Used for the package version lookup, the external files directory on older Android releases,
     * and showing toasts.
     */
    public final Context context;

    public CrashHandler(Context ctx) {
        context = ctx;
    }

    /**
     * Normally never returns, because it ends with System.exit(2). A failed file write is
     * swallowed so the toasts and the exit still happen, while exceptions thrown elsewhere reach
     * the catch in uncaughtException.
     */
    public final void saveCrashReport(Throwable ex){
        Log.e(Ds.dS("b285275e51669fad0bf3a275afe630d1"), Ds.dS("6e7688d2654cf9f4cb0a4fe5fd84517b"));

        // The one timestamp string goes into both the file name and the report header, so a report
        // can be matched to its file.
        String dateString = new SimpleDateFormat(
                Ds.dS("52c29bf805777602289dcc833c34e38238089f9df7fadd1292470443b3621b4f")).format(new Date());
        String fileName = Ds.dS("8b3be52c81c4a92ead695e215687e269")+dateString+ Ds.dS("2eb76b612eb0caaedf0b2fd20ce7625c");

        String filePath;
        // From API 30 (R) a fixed directory string is used; below it, the app-specific external
        // files directory. If getExternalFilesDir returns null, String.valueOf turns it into the
        // literal text "null".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            filePath = Ds.dS("61309fcb43259a3ce0e078ae70ab774d8d4a63b5ccc9fa39d32681eb966c3196");
        } else {
            filePath = String.valueOf(context.getExternalFilesDir(null));
        }
        File path = new File(filePath, fileName);

        // These defaults stay in the report when the package lookup throws, since that catch block
        // is empty.
        String versionName = Ds.dS("9b3f3b37478a86773ebea3467d9266b9");
        long version = 0;

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            // getLongVersionCode exists only from API 28 (P); older releases expose the int
            // versionCode field, which is widened to long here.
            version = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Renders the full stack trace, causes included, into a string through a PrintWriter over
        // a StringWriter.
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);
        ex.printStackTrace(writer);
        String error = stringWriter.toString();
        writer.close();


        String divider = Ds.dS("b4edd744d6a45e39b09f3ca5dd29b3065fb8f6fc90b0984b70af8f9763acf4735e5087ba9f8fa0114cc2ceb314fe6aac");
        StringBuilder report = new StringBuilder();

        // Layout: divider, then date, manufacturer, model, OS release, SDK level, version name and
        // version code, each label and value followed by the same separator string, then the
        // divider, a separator and the stack trace.
        report.append(divider).append(Ds.dS("44e80c934bb0d1e6e6bb8504f40a8de9e3df9b93a3866fec43c30541f861407f")).append(dateString)
                .append(Ds.dS("904569cd7b4c0a03aa3eef950fc2e6cb"))
                .append(Ds.dS("06a7445840f64cd5bc42d41ab9d2f0aa13c5844ce0e0dfb0b2e06afd1dddd0bb")).append(Build.MANUFACTURER)
                .append(Ds.dS("904569cd7b4c0a03aa3eef950fc2e6cb"))
                .append(Ds.dS("7c9c26727a7721928b5b523e2a592a94e3df9b93a3866fec43c30541f861407f")).append(Build.MODEL)
                .append(Ds.dS("904569cd7b4c0a03aa3eef950fc2e6cb"))
                .append(Ds.dS("de42383e88d3f270ff40a7c69de1fb33e3df9b93a3866fec43c30541f861407f")).append(Build.VERSION.RELEASE)
                .append(Ds.dS("904569cd7b4c0a03aa3eef950fc2e6cb"))
                .append(Ds.dS("97a0edd2350b2f272748ef16cc46e44fe3df9b93a3866fec43c30541f861407f")).append(Build.VERSION.SDK_INT)
                .append(Ds.dS("904569cd7b4c0a03aa3eef950fc2e6cb"))
                .append(Ds.dS("fdb75a55fa9c18ff03d87d68d2499d87e3df9b93a3866fec43c30541f861407f")).append(versionName)
                .append(Ds.dS("904569cd7b4c0a03aa3eef950fc2e6cb"))
                .append(Ds.dS("9da1a074553830392cea89d0c8f4fbc8e3df9b93a3866fec43c30541f861407f")).append(version)
                .append(Ds.dS("904569cd7b4c0a03aa3eef950fc2e6cb"))
                .append(divider)
                .append(Ds.dS("904569cd7b4c0a03aa3eef950fc2e6cb"))
                .append(error);
        // An IOException here is ignored so the user still gets the toasts and the process still
        // exits.
        try{
            writeFile(path, report.toString());
        }catch(IOException io){
        }

        Toast.makeText(context, Ds.dS("151bd69a9655a49768d647e5ec9ff9c164f96d824f9c782c9bed2cbcfe357aa3"),Toast.LENGTH_LONG).show();
        // Shows the saved path with a fixed prefix removed by replace.
        Toast.makeText(context, Ds.dS("fdd9eecc8b1e06020786c76e3235fc5b")+String.valueOf(path).replace(Ds.dS("61309fcb43259a3ce0e078ae70ab774db230a567b944165499db9e72f56d4cec"),""),Toast.LENGTH_LONG).show();
        Log.e(Ds.dS("b285275e51669fad0bf3a275afe630d1"), Ds.dS("bd432bd481b907a53ef61069e344f258"));
        // Ends the process with status 2; the exception is not passed on to any earlier default
        // handler.
        System.exit(2);
    }

    /**
     * Creates missing parent directories, then overwrites the file with the content. The results
     * of mkdirs and createNewFile are not checked; a failure to create, open or write propagates
     * as IOException, while a failure on close is swallowed.
     */
    public final void writeFile(File file, String content) throws IOException {
        File parent = file.getParentFile();

        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }

        file.createNewFile();

        FileOutputStream fos = new FileOutputStream(file);
        try {
            // getBytes() encodes with the platform default charset.
            fos.write(content.getBytes());
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(Ds.dS("b285275e51669fad0bf3a275afe630d1"), Ds.dS("bd5fde347262a6ac626b2b7b055b920a8e08f97ca637ec18f67092b459baa4eb"));

        try {
            saveCrashReport(ex);
        } catch (Throwable ignore) {
            ignore.printStackTrace();

            // defaultHandler is null when no default handler existed before install was called.
            if (CrashHandlerInstaller.defaultHandler != null) {
                CrashHandlerInstaller.defaultHandler.uncaughtException(thread, ex);
            } else {
                System.exit(2);
            }
        }
    }
}
