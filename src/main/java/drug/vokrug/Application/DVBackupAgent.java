package drug.vokrug.Application;

/**
 * Это загрузчик для {@link drug.vokrug.app.DVBackupAgent}
 */
public class DVBackupAgent extends drug.vokrug.app.DVBackupAgent {

}
