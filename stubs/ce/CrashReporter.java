// Stand-in for the crash-report service (no such service is reached from here): a report is
// written to the log under the tag CrashReporter.
package ce;

import android.util.Log;

public final class CrashReporter {
    public static void report(String message, String stack, String type) {
        Log.e("CrashReporter", type + ": " + message + "\n" + stack);
    }
}
