/*
 * Writes a throwable's timestamped stack trace to a file, adding one entry per call. Each append
 * opens the file in append mode, writes the message and closes it, so no stream stays open between
 * calls.
 */
package drug.vokrug.crash.filelog;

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
	
	private String createMessage(Throwable t) {
		String stackTrace;
		
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		t.printStackTrace(pw);
		stackTrace = sw.toString();
		
		return String.format("[%s] - %s\n", new Date(), stackTrace);
	}
	
	private PrintWriter newPrintWriter() {
		try {
			FileOutputStream stream = new FileOutputStream(targetFile, true);
			return new PrintWriter(stream);
		}
		catch(FileNotFoundException e) {
			// A missing directory or unwritable path ends here; append turns the null into a false
			// result.
			return null;
		}
	}
	
	/*
	 * @see drug.vokrug.crash.filelog.IFileLog#append(java.lang.Throwable)
	 */
	@Override
	public boolean append(Throwable t) {
		PrintWriter pw = newPrintWriter();
		if(pw == null) {
			return false;
		}
		
		pw.append(createMessage(t));
		pw.close();
		
		return !pw.checkError();
	}
}
