/*
 * Appends each exception's stack trace, prefixed with the current date, to a file. The file is
 * reopened in append mode on every call, so earlier entries are kept.
 */
package drug.vokrug.app.filelog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

public class DebugFileLog implements IFileLog {

    final File targetFile;

    public DebugFileLog(File targetFile) {
        this.targetFile = targetFile;
    }

    @Override
    public boolean append(Throwable exception) {
        PrintWriter pw = newPrintWriter();
        // A file that cannot be opened yields null here and the call reports failure.
        if (pw == null) return false;

        pw.append(createMessage(exception));
        pw.close();

        // checkError returns true if any write failed, so true is returned only when the entry
        // went out cleanly.
        return pw.checkError() == false;
    }

    private PrintWriter newPrintWriter() {
        try {
            return new PrintWriter(new FileOutputStream(targetFile, true));
        } catch (FileNotFoundException ex) {
            return null;
        }
    }

    private String createMessage(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        String exceptionDetails = sw.toString();
        // Each entry reads "[<date>] - <stack trace>" followed by a newline.
        return String.format("[%s] - %s\n", new Date(), exceptionDetails);
    }
}
