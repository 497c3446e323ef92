/*
 * Keeps the current language's strings in an in-memory map loaded from client storage, and fetches
 * gzipped string packs from the server or, when so configured, from local files. Construction
 * registers a listener for the languages command, reads the stored language codes and the saved
 * language, then calls load. load marks the valid packs, caches the bundle, publishes it through
 * update and requests missing or newer packs. Downloaded packs are parsed on a separate thread,
 * written to the language keyspace, recached and registered with a version tagged by the client
 * version. Lookups read the bundle and format stored patterns with MessageFormat.
 */
package com.ralvilin.l10n.impl;

import com.ralvilin.l10n.ILocalization;
import com.ralvilin.l10n.ILocalizationListener;
import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IClientStorage;
import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.net.client.IResourceListener;
import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;
import com.ralvilin.util.IMap;
import com.ralvilin.util.Iterator;
import com.ralvilin.util.MapWrapper;

import drug.vokrug.app.AppParameters;
import drug.vokrug.system.ConfigManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

@SuppressWarnings("unchecked")
class DefaultLocalization implements ILocalization {

	private static final Long L10N_BUNDLE_CID = 11259375L;
	/**
	 * Command code used both to request the supported languages and to receive the reply in the
	 * constructor's listener.
	 */
	private static final Long L10N_LANGUAGES_CID = 16702650L;

	/**
	 * Storage keyspaces are the language code plus these suffixes, so strings live in e.g.
	 * "ru.l10n" and pack versions in "ru.packs".
	 */
	private static final String L10N_KEYSPACE_SUFFIX = ".l10n";
	private static final String L10N_DOWNLOADED_PACKS_SUFFIX = ".packs";

	/**
	 * Bundle key of a MessageFormat pattern that maps number % 10 and number % 100 to a plural
	 * form index; see localizePlural.
	 */
	private static final String GRAMMAR_RULE_PLURAL_FORMS_KEY = "format.rule.plural";

	private static final String L10N_RESOURCE_KEY = "l10n";

	/**
	 * The saved language is stored under this key in the "system." keyspace, while supported
	 * languages use L10N_SUPPORTED_KEY as their own keyspace with each code as a key.
	 */
	private static final String L10N_LANGUAGE_KEY = "l10n.language";
	private static final String L10N_DEFAULT_LANGUAGE = getDefaultLanguage();

	private static final String L10N_SUPPORTED_KEY = "l10n.supported";

	private final IClient client;
	private final IClientStorage clientStorage;

	private String language = L10N_DEFAULT_LANGUAGE;
	private String[] supportedLanguages = new String[0];

	/**
	 * Packs of the current language whose stored version matches this client's version; load
	 * replaces it and registerPack grows it.
	 */
	private String[] availablePacks = new String[0];

	/**
	 * Current language's strings, set by update; the constructor always reaches update through
	 * load, so lookups never see null after construction.
	 */
	private IMap bundle;

	/**
	 * Pack names requested for each language and checked by isComplete.
	 */
	private final String[] possiblePacks;
	private ILocalizationListener listener;
	/**
	 * Client version bytes, joined with dots to tag stored pack versions, so packs saved under
	 * another client version count as unavailable.
	 */
	private final byte[] version;

	DefaultLocalization(IClient client, IClientStorage clientStorage, String[] possiblePacks, byte[] version) {
		this.client = client;
		this.clientStorage = clientStorage;
		this.possiblePacks = possiblePacks;
		this.version = version;

		// store the supported languages list sent by the server
		client.addCommandListener(L10N_LANGUAGES_CID, new ICommandListener() {
			@Override
			public void commandReceived(Long code, Object[] data) {
				// data[1] is a flat array of code/value pairs, e.g. ["ru", x, "en", y] yields
				// codes ["ru", "en"]; the stored list is cleared first so dropped languages
				// disappear.
				final String[] languages = (String[]) data[1];
				DefaultLocalization.this.clientStorage.clear(L10N_SUPPORTED_KEY);
				final String[] codes = new String[languages.length / 2];
				for (int i = 0; i < languages.length; i += 2) {
					DefaultLocalization.this.clientStorage.set(L10N_SUPPORTED_KEY, languages[i], languages[i + 1]);
					codes[i / 2] = languages[i];
				}
				supportedLanguages = codes;
			}

			@Override
			public void timeout() {}
		});

		// read stored supported languages
		ICollection languages = new CollectionWrapper();
		// The keys of this keyspace are the codes saved by the listener above, so supported
		// languages are known before the server replies.
		for (Iterator iterator = clientStorage.getKeys(L10N_SUPPORTED_KEY).iterator(); iterator.hasNext();) {
			languages.add(iterator.next());
		}
		supportedLanguages = (String[]) languages.toArray(new String[0]);
		// get language from client storage
		final String language = clientStorage.get("system.", L10N_LANGUAGE_KEY);
		// load localization
		if (language != null && language.length() > 0) {
			load(language);
		} else {
			load(L10N_DEFAULT_LANGUAGE);
		}
	}

	@Override
	public void setListener(ILocalizationListener listener) {
		this.listener = listener;
	}

	@Override
	public String[] getSupportedLanguages() {
		return supportedLanguages;
	}

	@Override
	public void setLanguage(String language) throws IOException {
		// Selecting the current language again is a no-op, so no reload or network request
		// happens.
		if ((this.language == null && language == null) || (this.language != null && this.language.equals(language))) return;
		// Checked against the server-sent list; the default language passes even when that list is
		// empty.
		if (!isSupported(language)) throw new IllegalArgumentException("Unsupported language: " + language);
		load(language);
		// The choice is persisted after load so the next construction starts in this language.
		clientStorage.set("system.", L10N_LANGUAGE_KEY, language);
	}

	@Override
	public String getLanguage() {
		return language;
	}

	@Override
	public String localize(String key) {
		return localize(key, (Object[]) null);
	}

	@Override
	public String localize(String key, Object... args) {
		// A missing key returns the key itself; null args skip MessageFormat, so the stored text
		// comes back verbatim, quotes and braces included.
		String value = (String) bundle.get(key);
		if (value != null) {
			if (args != null) value = format(value, args);
		} else value = key;
		return value;
	}

	@Override
	public String localize(String key, String arg) {
		return localize(key, new Object[] { arg });
	}

	@Override
	public String localizePlural(String key, int number, Object... args) {
		// Without a usable plural rule the key itself is returned unformatted.
		if (contains(GRAMMAR_RULE_PLURAL_FORMS_KEY)) {
			String grammarRule = localize(GRAMMAR_RULE_PLURAL_FORMS_KEY);
			if (grammarRule != null && grammarRule.length() != 0) {
				String grammarChoice;
				try {
					// The rule sees {0} = number % 10 and {1} = number % 100 and must produce an
					// integer, e.g. number 21 gives 1 and 21; a non-integer result makes
					// Integer.valueOf throw NumberFormatException.
					grammarChoice = MessageFormat.format(grammarRule, number % 10, number % 100);
				} catch (Exception ex) {
					throw new IllegalArgumentException("Illegal grammar rule [" + GRAMMAR_RULE_PLURAL_FORMS_KEY + "]", ex);
				}
				int length = 2;
				if (args != null) length += args.length;
				// The key's pattern gets {0} = number, {1} = the form index chosen by the rule,
				// and caller args from {2} on.
				Object[] fullArgs = new Object[length];
				fullArgs[0] = number;
				fullArgs[1] = Integer.valueOf(grammarChoice);
				if (args != null) System.arraycopy(args, 0, fullArgs, 2, args.length);
				// Reassigning key means a missing pattern still yields the key name through
				// localize.
				key = localize(key, fullArgs);
			}
		}
		return key;
	}

	@Override
	public String localizePlural(String key, int number) {
		return localizePlural(key, number, (Object[]) null);
	}

	@Override
	public String localizeSex(String key, boolean male) {
		// Passes the form index as {0}: 0 for male, 1 otherwise.
		return localize(key, male ? 0 : 1);
	}

	@Override
	public boolean isPackAvailable(String pack) {
		for (int i = 0; i < availablePacks.length; i++) {
			if (availablePacks[i].equals(pack)) return true;
		}
		return false;
	}

	@Override
	public void updateSupportedLanguages() throws IOException {
		// The reply arrives through the listener registered in the constructor, which replaces the
		// stored list.
		client.sendCommand(L10N_LANGUAGES_CID, new Object[0]);
	}

	@Override
	public void notifyClientConnected() {
		// Requests packs for the current language again, e.g. after a reconnect.
		askForFullLanguageL10n(language);
	}

	@Override
	public boolean contains(String key) {
		return key != null && bundle.get(key) != null;
	}
	
	/**
	 * Return true only if every possible pack is available
	 */
	@Override
	public boolean isComplete(){
		for (String pack : possiblePacks) {
			if(!isPackAvailable(pack)) return false;
		}
		return true;
	}

	private boolean isSupported(String language) {
		if (supportedLanguages != null) for (int i = 0; i < supportedLanguages.length; i++) {
			if (language.equals(supportedLanguages[i])) return true;
		}
		return language.equals(L10N_DEFAULT_LANGUAGE);
	}

	private IMap cacheBundle(String language) {
		// Builds a fresh map from every stored key in the language keyspace, so it reflects all
		// packs saved so far.
		final String keyspace = getKeyspace(language);
		final IMap bundle = new MapWrapper();
		ICollection keys = clientStorage.getKeys(keyspace);
		for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			bundle.put(key, clientStorage.get(keyspace, key));
		}
		return bundle;
	}

	private void askForFullLanguageL10n(final String language) {
		// With server packs disabled, local files are read instead and the language argument is
		// not used.
		if (!AppParameters.isL10nFromServer()) {
			getL10nFromLocalFile();
		} else if (client.getConnectorState((byte) 1) == 2) try {
			for (int i = 0; i < possiblePacks.length; i++) {

				final String pack = possiblePacks[i];
				String packVersion = clientStorage.get(getPackKeyspace(language), pack);
				Long simplePackVersion;
				// The local version is the number before the first dot of the stored full version,
				// or 0 when the pack was never stored; it is sent as the resource version string.
				if (packVersion != null && packVersion.length() > 0) simplePackVersion = getSimplePackVersion(packVersion);
				else
					simplePackVersion = Long.valueOf(0);
				final Long localVersion = simplePackVersion;

				client.getResource(getL10nPackKey(language, pack), String.valueOf(simplePackVersion), new IResourceListener() {

					// Per-request state: the server version from the first chunk, the bytes
					// gathered so far, and the count of failed attempts for this pack.
					private long serverVersion;
					private byte[] receivedData;
					private int tries = 0;

					@Override
					public void timeout() {
						error();
					}

					@Override
					public void error(long errorCode) {
						error();
					}

					private void error() {
						tries++;
						// Retries with this same listener until the configured
						// l10n.download.attempts count is reached; a failed resend is ignored.
						if (tries < ConfigManager.getInstance().getLongValue("l10n.download.attempts")) try {
							client.getResource(getL10nPackKey(language, pack), String.valueOf(localVersion), this);
						} catch (Exception e) {}
					}

					@Override
					public void chunkReceived(final long total, long index, Object in) {

						// Chunks are numbered from 1 to total; receiving chunk 1 again after a
						// retry resets the buffer.
						if (index == 1) {
							// first chunk carries the server version and optionally the first data part
							final ICollection inCollection = (ICollection) in;
							Iterator iter = inCollection.iterator();
							serverVersion = ((Long) iter.next()).longValue();
							receivedData = null;
							if (iter.hasNext()) {
								byte[] data = (byte[]) iter.next();
								receivedData = data;
							}
						} else {
							final byte[] in2 = (byte[]) in;
							// Each later chunk is a raw byte array appended to the buffer by
							// copying into a larger array.
							if (receivedData == null) receivedData = new byte[0];
							final byte[] res = new byte[receivedData.length + in2.length];
							System.arraycopy(receivedData, 0, res, 0, receivedData.length);
							System.arraycopy(in2, 0, res, receivedData.length, in2.length);
							receivedData = res;
						}

						// Only the final chunk with data triggers parsing, done off the network
						// thread; a parse failure counts as an error and starts a retry.
						if (index == total && receivedData != null && receivedData.length > 0) {
							(new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										parseBandle(receivedData, language);
									} catch (Exception e) {
										error();
										return;
									}
									// Runs under the instance lock also held by update; the bundle
									// is only swapped in while the language is still current, so a
									// late pack for an earlier language is just stored.
									synchronized (DefaultLocalization.this) {
										IMap bandle = DefaultLocalization.this.cacheBundle(language);
										if (language.equals(DefaultLocalization.this.language)) update(language, bandle);
										registerPack(language, pack, serverVersion);
									}
								}
							}, "l10n parser thread")).start();
						}

						// When the server version equals the local one, the pack is registered at
						// the last chunk, marking the stored copy as available.
						if (serverVersion == localVersion.longValue() && index == total) registerPack(language, pack, serverVersion);
					}
				});
			}
		} catch (Exception e) {}
	}

	private void getL10nFromLocalFile() {
		for (int i = 0; i < possiblePacks.length; i++) {
			// File names are built as l10n_android__<pack>_ru and parsed into the default language
			// whatever language is current.
			String fileName = "l10n_android__" + possiblePacks[i] + "_ru";
			File localFile = new File(AppParameters.getPathToLocalL10nFiles().concat("/") + fileName);
			try {
				FileInputStream fis = new FileInputStream(localFile);
				int count = fis.available();
				final byte[] data = new byte[count];
				fis.read(data);
				fis.close();
				final String packName = possiblePacks[i];
				if (data != null) {
					(new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								parseBandle(data, L10N_DEFAULT_LANGUAGE);
							} catch (Exception e) {}
							// Registered with a fixed version 10 even if parsing threw, then the
							// default bundle is recached and published.
							registerPack(L10N_DEFAULT_LANGUAGE, packName, Long.valueOf(10));
							update(L10N_DEFAULT_LANGUAGE, cacheBundle(L10N_DEFAULT_LANGUAGE));
						}
					}, "l10n parser thread")).start();
				}
			} catch (Exception e) {}
		}
	}

	/**
	 * Writes the unpacked strings into the language keyspace without touching the in-memory
	 * bundle, which callers refresh with cacheBundle.
	 */
	private void parseBandle(byte[] data, String language) throws Exception {
		String[][] bundleContent;
		try {
			bundleContent = unpackBundle(data);
		} catch (IOException e) {
			throw new Exception("error in unpacking bandle", e);
		}
		IMap bundle = new MapWrapper(bundleContent.length);
		for (int i = 0; i < bundleContent.length; i++) {
			bundle.put(bundleContent[i][0], bundleContent[i][1]);
		}
		save(language, bundle);
	}

	private String getL10nPackKey(String language, String pack) {
		// E.g. language ru and pack main give the resource key l10n_main_ru.
		return L10N_RESOURCE_KEY.concat("_").concat(pack).concat("_").concat(language);
	}

	private void load(String language) {
		// prepare available packs
		ICollection availablePacks = new CollectionWrapper();
		// A stored pack counts only if it is one of possiblePacks and its full version ends with
		// this client's version.
		ICollection packs = clientStorage.getKeys(getPackKeyspace(language));
		for (Iterator iterator = packs.iterator(); iterator.hasNext();) {
			String pack = (String) iterator.next();
			for (int i = 0; i < possiblePacks.length; i++) {
				if (possiblePacks[i].equals(pack)) {
					String packVersion = clientStorage.get(getPackKeyspace(language), pack);
					if (isCurrentClientVersion(packVersion)) availablePacks.add(pack);
					break;
				}
			}
		}
		this.availablePacks = (String[]) availablePacks.toArray(new String[0]);
		// drop stored packs and strings if none of them is valid for this client version
		if (this.availablePacks.length == 0) {
			clientStorage.clear(getPackKeyspace(language));
			clientStorage.clear(getKeyspace(language));
		}
		// Publishes whatever is stored now, then asks for newer or missing packs.
		IMap bundle = cacheBundle(language);

		update(language, bundle);
		askForFullLanguageL10n(language);
	}

	private void save(String language, IMap bundle) {
		String keyspace = getKeyspace(language);
		Iterator iterator = bundle.keysIterator();
		CollectionWrapper keys = new CollectionWrapper(bundle.size());
		CollectionWrapper values = new CollectionWrapper(bundle.size());
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			keys.add(key);
			values.add(bundle.get(key));
		}
		// All pairs are written in one storage call under the language keyspace.
		clientStorage.set(keyspace, keys, values);
	}

	/**
	 * Shares the instance lock with the parser threads' block so bundle and language change
	 * together; the listener is notified on the calling thread.
	 */
	private synchronized void update(String language, IMap bundle) {
		this.bundle = bundle;
		this.language = language;
		if (listener != null) listener.languageChanged(language);

	}

	private void registerPack(String language, String pack, Long packVersion) {
		// Stores the version as simple.client, e.g. 5 with client bytes {1, 2, 3} becomes 5.1.2.3.
		clientStorage.set(getPackKeyspace(language), pack, getFullPackVersion(packVersion));
		// Only the current language's pack list and listener are updated; packs for other
		// languages are just stored.
		if (language != null && language.equals(this.language)) {
			synchronized (availablePacks) {
				final String[] newPacks = new String[availablePacks.length + 1];
				System.arraycopy(availablePacks, 0, newPacks, 0, availablePacks.length);
				newPacks[availablePacks.length] = pack;
				availablePacks = newPacks;
			}
			if (listener != null) listener.languagePackReceived(pack);
		}

	}

	private static String getKeyspace(String language) {
		return language.concat(L10N_KEYSPACE_SUFFIX);
	}

	private static String getPackKeyspace(String language) {
		return language.concat(L10N_DOWNLOADED_PACKS_SUFFIX);
	}

	private String getClientVersion() {
		String res = "";
		// Joins the bytes with dots, e.g. {1, 2, 3} gives 1.2.3; bytes print as signed decimals.
		for (int i = 0; i < version.length - 1; i++) {
			res = res.concat(String.valueOf(version[i])).concat(".");
		}
		res = res.concat(String.valueOf(version[version.length - 1]));
		return res;
	}

	private String getFullPackVersion(Long simpleVersion) {
		String clientVersion = getClientVersion();
		return String.valueOf(simpleVersion).concat(".").concat(clientVersion);
	}

	private boolean isCurrentClientVersion(String fullPackVersion) {
		String clientVersion = getClientVersion();
		return fullPackVersion.endsWith(clientVersion);
	}

	private Long getSimplePackVersion(String fullPackVersion) {
		return Long.decode(fullPackVersion.split("\\.")[0]);
	}

	private static String format(String pattern, Object... arguments) {
		return MessageFormat.format(pattern, arguments);
	}

	private static String getDefaultLanguage() {
		return "ru";
	}

	/**
	 * Gunzips the data and reads it as UTF-8 lines of key=value split at the first equals sign, so
	 * a=b=c gives key a and value b=c; lines without one are skipped.
	 */
	private static String[][] unpackBundle(byte[] packedBandle) throws IOException {
		// Prepare input streams
		final ByteArrayInputStream stream = new ByteArrayInputStream(packedBandle);
		final GZIPInputStream gzipStream = new GZIPInputStream(stream);
		final InputStreamReader isr = new InputStreamReader(gzipStream, "UTF-8");
		final LineNumberReader lnr = new LineNumberReader(isr);
		// Parse strings
		final List<String[]> res = new ArrayList<String[]>();
		while (true) {
			String line = lnr.readLine();
			if (line == null) {
				break;
			}
			int separatorIndex = line.indexOf('=');
			if (separatorIndex != -1) {
				String key = line.substring(0, separatorIndex);
				String value = line.substring(separatorIndex + 1);
				res.add(new String[] { key, value });
			}
		}
		// Close the streams
		lnr.close();
		isr.close();
		gzipStream.close();
		stream.close();

		return res.toArray(new String[0][]);
	}
}
