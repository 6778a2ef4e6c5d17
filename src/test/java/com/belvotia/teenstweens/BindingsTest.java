/*
 * Checks the data-binding layer through reflection and the app's mapper. Every R.layout entry that
 * the mapper resolves under its "layout/<name>_0" tag is inflated into a themed parent. The test
 * checks the class name against the data-binding naming rule, forces one binding pass and counts
 * the layouts. A second test reads the lesson header's drawable states on the home list, locked
 * and expanded, before and after a collapse.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.activities.HomeActivity;
import com.belvotia.teenstweens.databinding.LessonHeaderBinding;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * The hand-written generated layer: each layout of the app's mapper, inflated through
 * DataBindingUtil, gives its *BindingImpl (tags, views and includes match its mapBindings) and binds.
 */
public class BindingsTest extends AppTest {

  @Test
  public void everyMappedLayoutInflatesIntoItsImplAndBinds() throws Exception {
    // Theme attributes used by the layouts resolve only against the app theme.
    ContextThemeWrapper themed = new ContextThemeWrapper(context(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(themed);
    FrameLayout parent = new FrameLayout(themed);
    DataBinderMapper mapper = new DataBinderMapperImpl();
    int layouts = 0;
    for (Field field : R.layout.class.getFields()) {
      String name = field.getName();
      int id = field.getInt(null);
      // Layouts without data binding are not in the mapper and are skipped. For example,
      // action_button is looked up as "layout/action_button_0".
      if (mapper.getLayoutId("layout/" + name + "_0") != id) {
        continue;
      }
      // Each layout is inflated without being attached, so the shared parent never collects
      // children.
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
      assertEquals(name, "com.belvotia.teenstweens.databinding." + className(name) + "BindingImpl",
          binding.getClass().getName());
      // Bindings run right away with no variables set, so each binding must cope with default
      // values.
      binding.executePendingBindings();
      layouts++;
    }
    // The count pins the number of mapped layouts, so adding or removing a binding layout changes
    // it.
    assertEquals(31, layouts);
  }

  @Test
  public void lessonHeaderImageShowsLockedExpandedAndClosed() {
    ActivityController<HomeActivity> home = HomeTest.startHomeWithTerm1();
    RecyclerView list = HomeTest.homeBinding(home).recyclerView;
    // L101 open and expanded (arrow turned down) above its cards, L102 locked.
    assertTrue(headerImage(list, 0) instanceof RotateDrawable);
    assertEquals(R.drawable.ic_lock, shadowOf(headerImage(list, 2)).getCreatedFromResId());
    // Clicking the L101 header collapses it, so its selector moves to the closed arrow.
    HomeTest.row(list, 0).performClick();
    idle();
    assertEquals(R.drawable.ic_arrow_forward_shape, shadowOf(headerImage(list, 0)).getCreatedFromResId());
  }

  /** What the header's ic_arrow_forward selector shows for the state LessonsAdapter sets. */
  private static Drawable headerImage(RecyclerView list, int position) {
    LessonHeaderBinding header = DataBindingUtil.getBinding(HomeTest.row(list, position));
    // getCurrent returns the drawable that the selector picked for the view's current state.
    return header.imageView.getDrawable().getCurrent();
  }

  /** action_button -> ActionButton, as the data-binding compiler names the classes. */
  private static String className(String layout) {
    StringBuilder name = new StringBuilder();
    // Example: "lesson_header" splits into "lesson" and "header", which gives "LessonHeader".
    for (String part : layout.split("_")) {
      name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    return name.toString();
  }
}
