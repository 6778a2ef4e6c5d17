/*
 * Whack-a-mole exercise screen built on BaseExeFragment. onCreateView inflates the layout, gives
 * its recycler view a two-column grid and creates the ExeWhackAMoleVM that the base class reaches
 * through getExerciseVM(). The model's end-of-exercise report goes to the base class's score flow.
 * New titles arrive through TitleProvider and are set on the BaseToolbarActivity host.
 */
package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.activities.BaseToolbarActivity;
import com.belvotia.teenstweens.data.TitleProvider;
import com.belvotia.teenstweens.databinding.ExeWhackAMoleBinding;
import com.belvotia.teenstweens.viewmodel.BaseExeVM;
import com.belvotia.teenstweens.viewmodel.ExeWhackAMoleVM;

public class ExeWhackAMoleFragment extends BaseExeFragment implements TitleProvider {

    private ExeWhackAMoleVM mExeWhackAMoleVM;

    public ExeWhackAMoleFragment() {
    }

    @Override
    protected BaseExeVM getExerciseVM() {
        // Null until onCreateView has run. The base class first calls this from onViewCreated,
        // after the view exists.
        return mExeWhackAMoleVM;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExeWhackAMoleBinding binding = DataBindingUtil.inflate(inflater, R.layout.exe_whack_a_mole, container, false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // A new model is made on every view creation and replaces the one getExerciseVM returns.
        mExeWhackAMoleVM = new ExeWhackAMoleVM(getActivity(), this);
        // The fragment itself handles completion, so a finished round goes to
        // BaseExeFragment.onExerciseFinished and opens the score screen.
        mExeWhackAMoleVM.setOnExerciseFinished(this);
        binding.setModel(mExeWhackAMoleVM);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onNewTitle(String title) {
        FragmentActivity activity = getActivity();
        // Titles need a BaseToolbarActivity host; any other host, or none, throws.
        if (activity instanceof BaseToolbarActivity) {
            ((BaseToolbarActivity)activity).setTitle(title);
        } else {
            throw new IllegalArgumentException("Whack-a-mole needs a BaseToolbarActivity!!");
        }
    }
}
