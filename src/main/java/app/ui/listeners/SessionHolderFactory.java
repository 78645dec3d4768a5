/*
 * Injection factory whose get() builds a new SessionHolder around the AppSession that the stored
 * provider returns at that moment.
 */
package app.ui.listeners;

import inject.InjectionFactory;

import provider.InjectionProvider;

import session.AppSession;

public final class SessionHolderFactory implements InjectionFactory {

	public final InjectionProvider<AppSession> sessionProvider;

	public SessionHolderFactory(InjectionFactory provider) {
		sessionProvider = provider;
	}

	@Override
	public final Object get() {
		return new SessionHolder(sessionProvider.get());
	}

}
