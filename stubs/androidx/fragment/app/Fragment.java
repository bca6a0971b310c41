// Stand-in for AndroidX Fragment: a screen part that its FragmentManager attaches, creates and puts into a container.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.c2_2;
import androidx.savedstate.SavedStateRegistry;

public class Fragment implements c2_2 {
    FragmentActivity activity;
    FragmentManager manager;
    FragmentManager childManager;
    View view;
    int id;
    private Bundle arguments;
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();

    public static Fragment instantiate(Context context, String className, Bundle args) {
        try {
            // A failed class lookup or construction ends in IllegalStateException here, whereas
            // AndroidX throws Fragment.InstantiationException.
            Fragment fragment = (Fragment) Class.forName(className, true, context.getClassLoader())
                    .getConstructor().newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Context getContext() {
        return activity;
    }

    public Context requireContext() {
        return requireActivity();
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public FragmentActivity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public View getView() {
        return view;
    }

    public int getId() {
        return id;
    }

    public Fragment getParentFragment() {
        return manager == null ? null : manager.parent;
    }

    public FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(requireActivity(), this);
        }
        return childManager;
    }

    public LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onDestroyView() {
    }

    /**
     * The fragment keeps its own store and returns it even when detached, whereas AndroidX throws
     * IllegalStateException for a detached fragment.
     */
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }
}
