/*
 * Lazily creates one shared factory whose create call builds a new DefaultLocalization from its
 * arguments; that constructor starts loading and pack requests at once.
 */
package com.ralvilin.l10n.impl;

import com.ralvilin.l10n.ILocalization;
import com.ralvilin.l10n.ILocalizationFactory;
import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IClientStorage;

public class DefaultLocalizationFactory implements ILocalizationFactory {

	private static ILocalizationFactory instance;

	private DefaultLocalizationFactory() {}

	/**
	 * Synchronized so concurrent first calls share one instance.
	 */
	public static synchronized ILocalizationFactory getInstance() {
		if (instance == null) instance = new DefaultLocalizationFactory();
		return instance;
	}

	@Override
	public ILocalization create(IClient client, IClientStorage clientStorage, String[] packs, byte[] version) {
		return new DefaultLocalization(client, clientStorage, packs, version);
	}
}
