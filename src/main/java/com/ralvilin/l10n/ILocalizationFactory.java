/*
 * Declares how a localization is built from a client, its storage, pack names and client version
 * bytes.
 */
package com.ralvilin.l10n;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IClientStorage;

public interface ILocalizationFactory {

	public ILocalization create(IClient client, IClientStorage clientStorage, String[] presetL10nPacks, byte[] version);
}
