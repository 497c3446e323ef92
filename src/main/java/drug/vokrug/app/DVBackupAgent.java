/*
 * Saves and restores the last stored sign-in credentials through the Android backup framework.
 * onBackup snapshots the credentials into the login, pass and country fields, writes them as one
 * entity only when they differ from the previous state file, and always records the new state.
 * onRestore reads that entity back and saves it through AuthStorage. The three fields are shared
 * between these steps, so compareStateFile and writeStateFile must run after the fields are set,
 * and onCreate must have built authStorage before either callback runs.
 */
package drug.vokrug.app;

import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class DVBackupAgent extends BackupAgent {

    /**
     * Key of the single backup entity; onRestore skips entries under any other key.
     */
    private static final String APP_DATA_KEY = "alldata";
    /**
     * Written first into the state file; a stored version above this value makes compareStateFile
     * report a change.
     */
    private static final int AGENT_VERSION = 2;

    private String login;
    private String pass;
    private String country;

    private AuthStorage authStorage;

    @Override
    public void onCreate() {
        super.onCreate();

        authStorage = new AuthStorage(getApplicationContext());
    }

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState) throws IOException {
        // On this path pass and country stay empty. Only login gets content: the credentials
        // serialized as JSON text, or empty when there are none or reading them throws.
        login = "";
        pass = "";
        country = "";
        try {
            AuthCredentials lastAuth = authStorage.getLastAuth();
            if (lastAuth != null) {
                login = lastAuth.serialize().toString();
            }
        } catch (Exception ex) {
            CrashCollector.logException(ex);
        }

        // With no previous state the entity is always written; otherwise it is written only when
        // compareStateFile finds a difference.
        boolean hasChanged = oldState == null || compareStateFile(oldState);
        if (hasChanged) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(buffer);

            // This field order is the entity format that onRestore reads back: login, then pass,
            // then country.
            out.writeUTF(login);
            out.writeUTF(pass);
            out.writeUTF(country);

            byte[] buf = buffer.toByteArray();
            int len = buf.length;
            data.writeEntityHeader(APP_DATA_KEY, len);
            data.writeEntityData(buf, len);
        }

        // The state file is written even when no entity was sent, so the next backup compares
        // against the current values.
        writeStateFile(newState);
    }


    private boolean compareStateFile(ParcelFileDescriptor oldState) {
        FileInputStream instream = new FileInputStream(oldState.getFileDescriptor());
        DataInputStream in = new DataInputStream(instream);

        try {
            // An unreadable or truncated state file throws IOException, which counts as a change.
            int stateVersion = in.readInt();
            if (stateVersion > AGENT_VERSION) {

                return true;
            }
            String savedLogin = in.readUTF();
            String savedPass = in.readUTF();
            String savedCountry = "";
            // A state file that ends before the country string leaves savedCountry empty instead
            // of failing the comparison.
            try {
                savedCountry = in.readUTF();
            } catch (Exception ex) {
            }
            return !savedLogin.equals(login) || !savedPass.equals(pass) || !savedCountry.equals(country);
        } catch (IOException ex) {
            return true;
        }
    }


    public void writeStateFile(ParcelFileDescriptor newState) throws IOException {
        FileOutputStream outstream = new FileOutputStream(newState.getFileDescriptor());
        DataOutputStream out = new DataOutputStream(outstream);


        out.writeInt(AGENT_VERSION);
        out.writeUTF(login);
        out.writeUTF(pass);
        out.writeUTF(country);
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode,
                          ParcelFileDescriptor newState) throws IOException {
        while (data.readNextHeader()) {
            final String key = data.getKey();
            final int dataSize = data.getDataSize();

            if (APP_DATA_KEY.equals(key)) {
                byte[] buffer = new byte[dataSize];
                data.readEntityData(buffer, 0, dataSize);

                ByteArrayInputStream inputStream = new ByteArrayInputStream(buffer);
                DataInputStream in = new DataInputStream(inputStream);

                login = in.readUTF();
                pass = in.readUTF();
                country = "";
                try {
                    country = in.readUTF();
                } catch (Exception ex) {
                }

                try {
                    // Credentials in the current format are JSON text in login. If that text is
                    // not valid JSON, the catch builds phone-and-plain-password credentials from
                    // the three restored strings.
                    AuthCredentials auth = AuthCredentials.deserialize(new JSONObject(login));
                    authStorage.save(auth);
                } catch (JSONException e) {
                    // fallback to old format
                    authStorage.save(AuthCredentials.createWithPlainPasswordPhone(login, pass, country));
                }
            } else {
                data.skipEntityData();
            }
        }

        writeStateFile(newState);
    }
}
