/*
 * Logs each change reported by the in-app update install listener. The state object's numeric
 * field a holds the status, and each status listed in the switch prints one line naming it. Values
 * not in the switch print only the first line.
 */
package app.listeners;

import com.google.android.play.core.install.zza;

import java.io.PrintStream;

public final class InstallStateLogger implements t8.a_2 {
    @Override
    public final void a(Object obj) {
        zza state = (zza) obj;
        System.out.println("InAppUpdate : InstallStateUpdatedListener");
        // Status 2 prints the DOWNLOADING line twice: once here and once more from the switch
        // below.
        if (state.a == 2) {
            System.out.println("InAppUpdate : InstallStatus.DOWNLOADING");
        }
        PrintStream printStream;
        String message;
        // Codes 7 to 10 and any other unlisted value return from the default branch without a
        // second line.
        switch (state.a) {
            case 0:
                printStream = System.out;
                message = "InAppUpdate : InstallStatus.UNKNOWN";
                break;
            case 1:
                printStream = System.out;
                message = "InAppUpdate : InstallStatus.PENDING";
                break;
            case 2:
                printStream = System.out;
                message = "InAppUpdate : InstallStatus.DOWNLOADING";
                break;
            case 3:
                printStream = System.out;
                message = "InAppUpdate : InstallStatus.INSTALLING";
                break;
            case 4:
                printStream = System.out;
                message = "InAppUpdate : InstallStatus.INSTALLED";
                break;
            case 5:
                printStream = System.out;
                message = "InAppUpdate : InstallStatus.FAILED";
                break;
            case 6:
                printStream = System.out;
                message = "InAppUpdate : InstallStatus.CANCELED";
                break;
            case 11:
                printStream = System.out;
                message = "InAppUpdate : InstallStatus.DOWNLOADED";
                break;
            default:
                return;
        }
        // A single println serves every listed case, each of which sets its own message first.
        printStream.println(message);
    }
}
