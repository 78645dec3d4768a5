/*
 * Injection factory that assembles a new PaymentViewModelHolder on each get() from six providers:
 * payment and subscription interactors, a Context, a PaymentHelper, a LanguageManager and a
 * PersistentDataSource. Each dependency is fetched at get() time, not at construction, so the
 * holder receives whatever the providers return at that moment.
 */
package app.ui.subscription;

import inject.InjectionFactory;

import app.subscription.PaymentInteractor;
import app.subscription.SubscriptionInteractor;

import android.content.Context;

import provider.InjectionProvider;

import hu.jalbenex.core.util.PaymentHelper;

import storage.PersistentDataSource;

import app.di.factory.LanguageManager;

public final class PaymentViewModelFactory implements InjectionFactory {

	public final InjectionProvider<PaymentInteractor> paymentInteractorProvider;
	public final InjectionProvider<SubscriptionInteractor> subscriptionInteractorProvider;
	public final InjectionProvider<Context> contextProvider;
	public final InjectionProvider<PaymentHelper> helperProvider;
	public final InjectionProvider<LanguageManager> languageManagerProvider;
	public final InjectionProvider<PersistentDataSource> dataSourceProvider;

	/**
	 * The helper provider comes first here but is passed fourth to the holder in get(). The
	 * holder's parameter order decides placement, so reordering either list needs care.
	 */
	public PaymentViewModelFactory(InjectionFactory helperProvider,
								   InjectionProvider<PaymentInteractor> paymentInteractorProvider,
								   InjectionProvider<SubscriptionInteractor> subscriptionInteractorProvider,
								   InjectionProvider<Context> contextProvider,
								   InjectionProvider<LanguageManager> languageManagerProvider,
								   InjectionProvider<PersistentDataSource> dataSourceProvider) {
		this.paymentInteractorProvider = paymentInteractorProvider;
		this.subscriptionInteractorProvider = subscriptionInteractorProvider;
		this.contextProvider = contextProvider;
		this.helperProvider = helperProvider;
		this.languageManagerProvider = languageManagerProvider;
		this.dataSourceProvider = dataSourceProvider;
	}

	@Override
	public final Object get() {
		return new PaymentViewModelHolder(
				paymentInteractorProvider.get(),
				subscriptionInteractorProvider.get(),
				contextProvider.get(),
				helperProvider.get(),
				languageManagerProvider.get(),
				dataSourceProvider.get()
		);
	}

}
