/*
 * Dagger factory for the checkout-state repository. It holds the module plus providers for the DAO
 * and the coroutine scope. get pulls one value from each provider and passes them, with the
 * module, to the static helper, which builds the repository and rejects a null result.
 */
package com.paypal.pyplcheckout.state.dagger;

import com.paypal.pyplcheckout.state.data.daos.CheckoutStateDao;
import com.paypal.pyplcheckout.state.data.repositories.CheckoutStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CheckoutStateModule_ProvidesCheckoutStateRepositoryFactory implements Factory {
    private final CheckoutStateModule module;
    /**
     * Raw Provider, so get casts its value to CheckoutStateDao, and a provider yielding another
     * type throws ClassCastException there.
     */
    private final Provider daoProvider;
    private final Provider scopeProvider;

    public CheckoutStateModule_ProvidesCheckoutStateRepositoryFactory(
            CheckoutStateModule module, Provider daoProvider, Provider scopeProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
        this.scopeProvider = scopeProvider;
    }

    public static CheckoutStateModule_ProvidesCheckoutStateRepositoryFactory create(
            CheckoutStateModule module, Provider daoProvider, Provider scopeProvider) {
        return new CheckoutStateModule_ProvidesCheckoutStateRepositoryFactory(
                module, daoProvider, scopeProvider);
    }

    public static CheckoutStateRepository providesCheckoutStateRepository(
            CheckoutStateModule instance, CheckoutStateDao checkoutStateDao, CoroutineScope scope) {
        CheckoutStateRepository repository = instance.providesCheckoutStateRepository(checkoutStateDao, scope);
        // Throws if the module returns null, so get never hands out a null repository.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public CheckoutStateRepository get() {
        // Both providers are asked on every get, the DAO first and then the scope, because Java
        // evaluates arguments left to right. The repository receives whatever those providers
        // return at that moment.
        return providesCheckoutStateRepository(module, (CheckoutStateDao)daoProvider.get(),
                (CoroutineScope)scopeProvider.get());
    }
}
