/*
 * Wraps one answer option as an observable row model. Its text and id come straight from its
 * DataEntry. The exercise models set the selected, correct, incorrect and enabled flags, and
 * data-binding notifications push each change to the bound views. A static factory wraps a whole
 * list with one shared view type, and a static helper sizes a row's view according to that type.
 * Enabled starts true and the other flags start false.
 */
package com.belvotia.teenstweens.viewmodel;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.inqbarna.adapters.TypeMarker;
import com.belvotia.teenstweens.BR;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.data.DataEntry;
import com.belvotia.teenstweens.util.ChoiceTextView;

import java.util.ArrayList;
import java.util.List;

public class ChoiceVM extends BaseObservable implements TypeMarker {

	//Not observable, doesn't make sense
	private DataEntry mDataEntry;
    private ChoiceViewType mType;

	//Observable fields
    private boolean mEnabled = true;
    private boolean mCorrect;
    private boolean mIncorrect;
    private boolean mSelected;

    public ChoiceVM(DataEntry dataEntry, ChoiceViewType type) {
        this.mDataEntry = dataEntry;
        this.mType = type;
    }

    public String getText() {
        return mDataEntry.getValue();
    }

    public String getChoiceId() {
        return mDataEntry.getObjectId();
    }

    /**
     * Builds one model per entry, in input order, and every model gets the same view type; an
     * empty list yields an empty list.
     */
    public static List<ChoiceVM> from(List<DataEntry> choices, ChoiceViewType type) {
        List<ChoiceVM> ret = new ArrayList<>();
        for(DataEntry choice : choices) {
            ret.add(new ChoiceVM(choice, type));
        }
        return ret;
    }

    public ChoiceViewType getType() {
        return mType;
    }

    public void setType(ChoiceViewType type) {
        this.mType = type;
    }

    @Bindable
	public boolean isCorrect() {
		return mCorrect;
	}

	public void setCorrect(boolean correct) {
		if(correct != mCorrect) {
			this.mCorrect = correct;
			notifyPropertyChanged(BR.correct);
		}
	}

    @Bindable
    public boolean isIncorrect() {
        return mIncorrect;
    }

    public void setIncorrect(boolean incorrect) {
        if(incorrect != mIncorrect) {
            this.mIncorrect = incorrect;
            notifyPropertyChanged(BR.incorrect);
        }
    }

    @Bindable
	public boolean isSelected() {
		return mSelected;
	}

	public void setSelected(boolean selected) {
		if(selected != mSelected) {
			this.mSelected = selected;
			notifyPropertyChanged(BR.selected);
		}
	}

    @Bindable
	public boolean isEnabled() {
		return mEnabled;
	}

	public void setEnabled(boolean enabled) {
		if(enabled != mEnabled) {
			this.mEnabled = enabled;
			notifyPropertyChanged(BR.enabled);
		}
	}

    /**
     * Edits the view's existing layout params in place. COLS_2 sets full width and, only for a
     * ChoiceTextView, a fixed height from cell_choice_size_col2 rounded to whole pixels. SINGLE
     * sets only full width, and MULTI leaves the params untouched.
     */
    public static void setParentSize(View view, ChoiceViewType type) {
        //If we use a TextView, we have to assign appropriate dimensions through code, since we can't say
        //"match_parent" if the TextView has to act as a Button. If we don't set proper dimensions,
        //we may see some click problems.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        switch (type) {
            case COLS_2:
                if(view instanceof ChoiceTextView) {
                    int size = Math.round(view.getContext().getResources()
                            .getDimension(R.dimen.cell_choice_size_col2));
                    params.height = size;
                }
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
            case SINGLE:
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
            case MULTI:
                break;
        }
    }

    /**
     * The adapter reads this layout id as the item's type, so every choice renders with
     * row_choice.
     */
    @Override
    public int getItemType() {
        return R.layout.row_choice;
    }

    public enum ChoiceViewType {
        COLS_2, SINGLE, MULTI
    }
}
