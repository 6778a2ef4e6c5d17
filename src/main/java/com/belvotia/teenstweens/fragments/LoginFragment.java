/*
 * Hosts the login screen. The layout is bound to a LoginVM that holds the form logic, and the
 * fragment only wires the VM to its views and waits for the OnLoginOk callback. On success it
 * opens HomeActivity and finishes the current activity, and when the view is destroyed it tells
 * the VM to clean up.
 */
package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.activities.HomeActivity;
import com.belvotia.teenstweens.data.OnLoginOk;
import com.belvotia.teenstweens.databinding.LoginFragmentBinding;
import com.belvotia.teenstweens.viewmodel.LoginVM;

public class LoginFragment extends BaseFragment implements OnLoginOk{

    private LoginVM mLoginVM;

    public static LoginFragment newInstance(){
        return new LoginFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LoginFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.login_fragment, container, false);
        // A fresh VM is created for every view, and onDestroyView calls onDestroy on it, so each
        // VM lives exactly as long as one view.
        mLoginVM = new LoginVM(getActivityComponent(), getChildFragmentManager());

        binding.setModel(mLoginVM);
        mLoginVM.setEditorActionListener(binding.etPassword, binding.etFirst);
        mLoginVM.setOnLoginOkListener(this);

        return binding.getRoot();
    }

    // =============================================================================================
    //  Callbacks
    // =============================================================================================

    @Override
    public void onLoginOk() {
        // getActivity is null if the callback arrives after the fragment is detached, and then
        // nothing happens. Finishing the current activity keeps back navigation from returning to
        // login.
        if(getActivity() != null){
            startActivity(HomeActivity.getCallingIntent(getActivity()));
            getActivity().finish();
        }
    }

    // =============================================================================================
    //  LifeCycle
    // =============================================================================================

    @Override
    public void
            onDestroyView() {
        super.onDestroyView();
        mLoginVM.onDestroy();
    }
}
