/*
 * Holds localization strings as a key-to-text map shared with subclasses, and parses UTF-8 text
 * made of key=value lines into such maps.
 */
package drug.vokrug.l10n;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public abstract class LocalizationBundle implements ILocalizationBundle {

    protected Map<String, String> values = new HashMap<>();

    /**
     * A later value replaces an earlier one for the same key.
     */
    public void addValue(String key, String value) {
        values.put(key, value);
    }

    /** {@inheritDoc} */
	@Override
    public String getValue(String key) {
        // Returns null for a missing key; Localization treats that as a miss and tries the next
        // bundle.
        return values.get(key);
    }

    /** {@inheritDoc} */
    @Override
    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public Map<String, String> parseL10n(InputStream stream) throws IOException {
        Map<String, String> result = new HashMap<>();
        BufferedReader reader = null;
        InputStreamReader streamReader = null;
        try {
            streamReader = new InputStreamReader(stream, StandardCharsets.UTF_8);
            reader = new BufferedReader(streamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                // Splits at the first '=' only: "a=b=c" gives key "a" and value "b=c". Lines
                // without '=' are skipped, and a repeated key keeps its last value.
                int idx = line.indexOf('=');
                if (idx >= 0) {
                    String key = line.substring(0, idx);
                    String value = line.substring(idx + 1);
                    result.put(key, value);
                }
            }
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            try {
                // The passed-in stream is always closed as well, so callers must not reuse it.
                stream.close();
            } catch (IOException e) {
                // ignore
            }
        }
        return result;
    }
}
