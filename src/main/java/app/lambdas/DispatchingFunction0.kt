/*
 * Packs many unrelated no-argument callbacks into one class: invoke switches on the index fixed at
 * construction and casts target to the type that branch expects, so an index paired with the wrong
 * target fails with ClassCastException. Some indices are passed on to shared helpers (runAction,
 * isEligible, factory, loadAddressData), which switch on index again to pick their own branch, so
 * a new index routed to a helper needs a matching case there too. Results range from Unit for
 * actions to booleans, maps, view bindings, clients and navigation controllers. No state is kept
 * beyond the two constructor values.
 */
package app.lambdas

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.c2_2
import androidx.lifecycle.m1_2
import androidx.lifecycle.x1_2
import androidx.navigation.fragment.NavHostFragment
import appstate.AppViewModel
import addresses.AddressJson
import addresses.AddressLauncherCallbacks
import addresses.AddressRepository
import addresses.CountryAddressSchema
import authentication.AuthenticatorSource
import cards.AccountRangeStore
import checkout.PrefsRepository
import checkout.SelectionScreen
import checkout.SheetController
import com.google.android.gms.internal.ads.MultiTypeHolder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.paymentsheet.PaymentSheetAuthenticators
import com.stripe.android.ui.core.cardscan.CardScanActivity
import components.Component
import controls.ActionItem
import datastore.FileDataStore
import dialogbindings.StripeChallengeSubmitDialogBinding
import challenge.ChallengeSubmitDialog
import factories.ViewModelFactory
import forms.FormController
import forms.FormEvent
import googlepay.LauncherViewModelFactory
import googlepay.PaymentsClientFactory
import gr.zallatro.wayoflife.R
import holders.StateHolder
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.builtins.ListSerializer
import navigation.GraphInflater
import navigation.HostNavigationController
import navigation.NavigationController
import navigators.DialogDestinationNavigator
import navigators.FragmentDestinationNavigator
import options.OptionState
import org.json.JSONObject
import playservices.ApiSettings
import popup.PopupWindowLayout
import records.TextRecord
import runtime.ValueState
import scanbindings.StripeActivityCardScanBinding
import text.TextSource
import values.ProvidedValue
import viewmodels.ViewModelLookup
import views.ViewFinder
import wallet.WalletApis
import wallet.WalletClient
import wallet.WalletOptions

/**
 * A no-argument function whose body is selected by [index] and which works on [target].
 */
class DispatchingFunction0(
    val index: Int,
    val target: Any,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Branches sent to runAction return Unit. The else branch catches index 29 and above and any
     * negative index, not just one spare value.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> runAction()
            1 -> isEligible()
            2 -> {
                // Index 2 resolves the file the store will use and records its absolute path in a
                // process-wide set while holding the shared lock. Two stores on one path therefore
                // fail when the second one is created. check throws IllegalStateException before
                // the add, so a failed call leaves the set unchanged.
                val file = (target as FileDataStore).produceFile.invoke() as File
                val absolutePath = file.absolutePath
                synchronized(FileDataStore.activeFilesLock) {
                    val activeFiles = FileDataStore.activeFiles
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: " + file +
                            ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }
            3 -> runAction()
            4 -> m1_2.e(target as c2_2)
            5 -> {
                // Index 5 builds a graph inflater from the controller's own context and navigator
                // provider.
                val controller = target as NavigationController
                GraphInflater(controller.context, controller.navigatorProvider)
            }
            6 -> runAction()
            7 -> {
                // Index 7 builds the navigation controller for a host fragment. It throws
                // IllegalStateException if the fragment is not yet attached, because both context
                // and requireContext need a host.
                val fragment = target as NavHostFragment
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = HostNavigationController(context, 0)
                navController.setLifecycleOwner(fragment)
                navController.setViewModelStore(fragment.viewModelStore)
                // The dialog navigator is added before the fragment navigator. Both use the child
                // fragment manager, so their destinations belong to this host and not to its
                // parent.
                val dialogNavigator = DialogDestinationNavigator(
                    fragment.requireContext(),
                    fragment.childFragmentManager
                )
                val navigatorProvider = navController.navigatorProvider
                navigatorProvider.addNavigator(dialogNavigator)
                val id = fragment.id
                // Fall back to the default container when the fragment has no usable id.
                val containerId = if (id == 0 || id == View.NO_ID) R.id.nav_host_fragment_container else id
                navigatorProvider.addNavigator(
                    FragmentDestinationNavigator(fragment.requireContext(), fragment.childFragmentManager, containerId)
                )
                // The restored bundle is consumed before the provider is registered under the same
                // key. Registering a second provider for a key that already has one throws
                // IllegalArgumentException, so this branch must run only once per fragment.
                val navState = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (navState != null) {
                    navController.restoreState(navState)
                }
                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    androidx.activity.f_2(3, navController)
                )
                val graphState = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    fragment.graphId = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId",
                    androidx.activity.f_2(4, fragment)
                )
                val graphId = fragment.graphId
                // If the restored id is nonzero, the graph is inflated and set with no start
                // arguments. Otherwise the arguments bundle supplies both the graph id and the
                // start arguments. When both ids are 0, no graph is set and the controller is
                // returned without one.
                if (graphId != 0) {
                    navController.setGraph(navController.navInflaterLazy.value.inflate(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    var argumentGraphId = 0
                    if (arguments != null) {
                        argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                    }
                    val startDestinationArgs =
                        arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentGraphId != 0) {
                        navController.setGraph(
                            navController.navInflaterLazy.value.inflate(argumentGraphId),
                            startDestinationArgs
                        )
                    }
                }
                navController
            }
            // optLong returns -1 when "timestamp" is missing or cannot be read as a number, so
            // callers must treat -1 as "no timestamp".
            8 -> (target as JSONObject).optLong("timestamp", -1L)
            // Returns a private-mode SharedPreferences file. It is created on first write if it
            // does not exist.
            9 -> (target as AccountRangeStore).context
                .getSharedPreferences("InMemoryCardAccountRangeSource.Store.2", Context.MODE_PRIVATE)
            10 -> isEligible()
            11 -> target as ProvidedValue
            12 -> {
                val builder = MultiTypeHolder(1)
                val source = target as PaymentsClientFactory
                // The environment is copied onto the builder first. The wallet options are built
                // from that builder and passed to the client together with the context.
                builder.setEnvironment(source.environment.value)
                val options = WalletOptions(builder)
                WalletClient(source.context, WalletApis.API, options, ApiSettings.DEFAULT)
            }
            13 -> factory()
            14 -> factory()
            15 -> (target as TextSource).resolve()
            16 -> loadAddressData()
            17 -> (target as TextRecord).text
            18 -> (target as PrefsRepository).context.getSharedPreferences("DefaultPrefsRepository", Context.MODE_PRIVATE)
            19 -> (target as Component).provider().provide()
            20 -> isEligible()
            21 -> runAction()
            22 -> runAction()
            23 -> {
                // Index 23 inflates the dialog layout without a parent and checks that the
                // progress indicator exists. If it is missing, the NullPointerException names the
                // resource rather than failing later. The root is assumed to be a FrameLayout.
                val view = (target as ChallengeSubmitDialog).layoutInflater
                    .inflate(R.layout.stripe_challenge_submit_dialog, null, false)
                val indicator =
                    ViewFinder.findView(R.id.progress_bar, view) as CircularProgressIndicator?
                if (indicator == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar)
                    )
                }
                StripeChallengeSubmitDialogBinding(view as FrameLayout, indicator)
            }
            24 -> {
                val view = (target as CardScanActivity).layoutInflater
                    .inflate(R.layout.stripe_activity_card_scan, null, false)
                // Only the container's presence is checked. The binding keeps just the
                // ConstraintLayout root.
                if (ViewFinder.findView(R.id.fragment_container, view) as FragmentContainerView? == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.fragment_container)
                    )
                }
                StripeActivityCardScanBinding(view as ConstraintLayout)
            }
            25 -> isEligible()
            26 -> loadAddressData()
            27 -> runAction()
            28 -> runAction()
            else -> {
                // Looks up the activity-scoped app view model, which is created through the
                // factory on first request.
                val activity = target as FragmentActivity
                ViewModelLookup(activity, ViewModelFactory(activity.application)).get(AppViewModel::class.java)
            }
        }
    }

    /**
     * Index 13 gets the launcher factory. Every other index lands here, but invoke only reaches
     * that path with index 14, whose target must be the payment-method launcher activity.
     */
    private fun factory(): x1_2 {
        when (index) {
            13 ->
                return LauncherViewModelFactory((target as GooglePayLauncherActivity).args)
            else ->
                return ViewModelFactory((target as GooglePayPaymentMethodLauncherActivity).args)
        }
    }

    /**
     * Handles indices 1, 10 and 20. The else case is reached from invoke only with 25 and reads
     * the option's enabled flag.
     */
    private fun isEligible(): Boolean {
        when (index) {
            1 -> {
                val popup = target as PopupWindowLayout
                // True only when an anchor is found and the content size is known. If either is
                // null the result is false.
                return !(PopupWindowLayout.findAnchor(popup) == null ||
                        popup.popupContentSize == null)
            }
            // A null or non-Boolean value fails the cast here instead of becoming false.
            10 -> return ((target as StateHolder).state as ValueState).value as Boolean
            20 -> {
                val screen = target as SelectionScreen
                val configuration = screen.arguments.configuration
                val options = configuration?.options
                val items = options?.items
                // Example: enabled screen with 3 items gives true; with 1 item, or with any link
                // in the chain null, it gives false even when enabled.
                val hasMultiple = !(configuration == null ||
                        options == null ||
                        items == null ||
                        items.size <= 1)

                return screen.enabled && hasMultiple
            }
            else -> return (target as OptionState).enabled
        }
    }

    private fun loadAddressData(): Map<*, *> {
        when (index) {
            16 -> {
                val includePaymentSheet = (target as AuthenticatorSource).includePaymentSheet
                var authenticators: Map<*, *> = emptyMap<Any?, Any?>()
                // Any failure in the reflective lookup, such as a missing field or method, is
                // swallowed and the empty map is returned.
                if (includePaymentSheet) {
                    try {
                        // Read through the INSTANCE field and its get() method by reflection.
                        val instance = PaymentSheetAuthenticators::class.java.getDeclaredField("INSTANCE").get(null)
                        authenticators = instance.javaClass.getDeclaredMethod("get").invoke(instance)
                            as Map<*, *>
                    } catch (e: Exception) {
                    }
                }
                return authenticators
            }
            else -> {
                // Each supported country code is mapped to its asset path, for example "GR" to
                // "addressinfo/GR.json". Each value is then replaced by that country's decoded
                // schema list.
                val paths = AddressRepository.supportedCountries.associateWith { "addressinfo/$it.json" }
                val repository = target as AddressRepository
                return paths.mapValues { (_, path) ->
                    val stream = repository.resources?.assets?.open(path)
                    val reader = stream?.reader(Charsets.UTF_8)?.buffered(8192)
                    val text = reader?.use { it.readText() }
                    val schemas = if (text != null) {
                        AddressJson.format.decodeFromString(
                            ListSerializer(CountryAddressSchema.serializer()),
                            text
                        )
                    } else {
                        null
                    }
                    requireNotNull(schemas)
                }
            }
        }
    }

    /**
     * Runs side effects only and returns Unit. The else case, reached with index 28, calls the
     * item's action only when it is non-null.
     */
    private fun runAction() {
        when (index) {
            0 -> {
                val node = target as ViewNode
                // Reads are only observed when the node opts in. Otherwise the call does nothing.
                if (node.observesUpdates) {
                    node.observer.observeReads(node, node.onChanged, node.update)
                }
            }
            3 -> (target as androidx.lifecycle.k_2).b = null
            6 -> (target as HostNavigationController).update()
            21 -> {
                val controller = target as SheetController
                controller.reset()
                controller.refresh()
            }
            22 -> {
                val listener = (target as FormController).dispatcher.listener
                // When no listener is set, the default event is dropped silently.
                if (listener != null) {
                    listener.invoke(FormEvent.DEFAULT)
                }
            }
            27 -> {
                (target as AddressLauncherCallbacks).dismissAction().invoke()
            }
            else -> (target as ActionItem).action?.invoke()
        }
    }
}
