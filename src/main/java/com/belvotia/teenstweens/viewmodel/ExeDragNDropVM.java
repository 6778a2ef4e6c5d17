package com.belvotia.teenstweens.viewmodel;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.data.Exercise;

import java.util.List;

/**
 * Ordering exercise. The choices come shuffled and the user drags them into order (long press,
 * then drag). The action button checks the order of all the choices against the query's answers.
 */
public class ExeDragNDropVM extends BaseStandardExeVM {

    private final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            moveChoice(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // No swipe directions are enabled.
        }
    });

    public ExeDragNDropVM(Exercise exercise, ActivityComponent activityComponent) {
        super(exercise, activityComponent);
        setChoiceViewType(ChoiceVM.ChoiceViewType.SINGLE);
    }

    /**
     * Lets the rows of recyclerView be dragged to reorder the choices. recyclerView must show
     * this model's adapter.
     */
    public void attachTo(RecyclerView recyclerView) {
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Moves the choice at from to the position to, shifting the ones in between.
     */
    private void moveChoice(int from, int to) {
        List<ChoiceVM> items = getAdapter().getItems();
        items.add(to, items.remove(from));
        getAdapter().notifyItemMoved(from, to);
    }

    @Override
    protected void onChoiceClickedArrived(ChoiceVM model) {
        // Choices are only dragged, a tap does nothing.
    }

    @Override
    protected void onValidateClickedArrived() {
        List<ChoiceVM> items = getAdapter().getItems();
        String[] ids = new String[items.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = items.get(i).getChoiceId();
        }
        boolean result = mValidator.validate(getCurrentQuery(), ids);
        if (!result) {
            addError();
        }
        showDialogFromValidationResult(result);
    }

    @Override
    protected void onNewExerciseQuery() {
        // The new query's choices were already put in the adapter.
    }
}
