/*
 * Maps Android layout resource IDs and view tags to concrete ViewDataBinding classes, so the
 * androidx data binding library can bind views inflated from this app's layouts. getDataBinder
 * first turns a resource ID into a small internal code through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * switches on that code, checks the root view's tag against the one string that layout expects,
 * and constructs the matching binding. getLayoutId works in the other direction, from a tag string
 * to a resource ID, and convertBrIdToString turns a numeric binding property ID into its name. The
 * three lookup tables are static, filled once in static initializers and shared by every instance,
 * and collectDependencies lists two further mappers for the library to consult as well.
 */
package com.belvotia.teenstweens;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.databinding.ActionButtonBindingImpl;
import com.belvotia.teenstweens.databinding.ActivityToolbarBindingImpl;
import com.belvotia.teenstweens.databinding.DialogViewBindingImpl;
import com.belvotia.teenstweens.databinding.ExeDragNDropBindingImpl;
import com.belvotia.teenstweens.databinding.ExeFillGapsBindingImpl;
import com.belvotia.teenstweens.databinding.ExeMatchImageBindingImpl;
import com.belvotia.teenstweens.databinding.ExeMultiOptionBindingImpl;
import com.belvotia.teenstweens.databinding.ExePairsBindingImpl;
import com.belvotia.teenstweens.databinding.ExeTrueFalseBindingImpl;
import com.belvotia.teenstweens.databinding.ExeWhackAMoleBindingImpl;
import com.belvotia.teenstweens.databinding.FragmentAudioPlayerBindingImpl;
import com.belvotia.teenstweens.databinding.FragmentQrRequestBindingImpl;
import com.belvotia.teenstweens.databinding.HomeActivityBindingImpl;
import com.belvotia.teenstweens.databinding.HomeFragmentBindingImpl;
import com.belvotia.teenstweens.databinding.LessonExercisesBindingImpl;
import com.belvotia.teenstweens.databinding.LessonHeaderBindingImpl;
import com.belvotia.teenstweens.databinding.LoginFragmentBindingImpl;
import com.belvotia.teenstweens.databinding.PagerExercisesLessonBindingImpl;
import com.belvotia.teenstweens.databinding.RankingsFragmentBindingImpl;
import com.belvotia.teenstweens.databinding.RankingsListFragmentBindingImpl;
import com.belvotia.teenstweens.databinding.RecyclerviewBindingImpl;
import com.belvotia.teenstweens.databinding.RowChoiceBindingImpl;
import com.belvotia.teenstweens.databinding.RowMenuItemBindingImpl;
import com.belvotia.teenstweens.databinding.RowRankingBindingImpl;
import com.belvotia.teenstweens.databinding.ScoreExeFragmentBindingImpl;
import com.belvotia.teenstweens.databinding.TmpHomeActivityBindingImpl;
import com.belvotia.teenstweens.databinding.ToastViewBindingImpl;
import com.belvotia.teenstweens.databinding.ToolbarAudioWidgetBindingImpl;
import com.belvotia.teenstweens.databinding.ToolbarBindingImpl;
import com.belvotia.teenstweens.databinding.TrueFalseChoiceBindingImpl;
import com.belvotia.teenstweens.databinding.ViewWhackaAMoleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any number of instances behave the same; everything it returns comes
 * from the static tables below or from fresh binding objects built on each call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout codes run from 1 to 31 without gaps and are all positive, because
   * getDataBinder treats the value 0 as "layout not handled here"; a new layout needs a new code,
   * an entry in both lookup tables and a case in the switch.
   */
  private static final int LAYOUT_ACTIONBUTTON = 1;

  private static final int LAYOUT_ACTIVITYTOOLBAR = 2;

  private static final int LAYOUT_DIALOGVIEW = 3;

  private static final int LAYOUT_EXEDRAGNDROP = 4;

  private static final int LAYOUT_EXEFILLGAPS = 5;

  private static final int LAYOUT_EXEMATCHIMAGE = 6;

  private static final int LAYOUT_EXEMULTIOPTION = 7;

  private static final int LAYOUT_EXEPAIRS = 8;

  private static final int LAYOUT_EXETRUEFALSE = 9;

  private static final int LAYOUT_EXEWHACKAMOLE = 10;

  private static final int LAYOUT_FRAGMENTAUDIOPLAYER = 11;

  private static final int LAYOUT_FRAGMENTQRREQUEST = 12;

  private static final int LAYOUT_HOMEACTIVITY = 13;

  private static final int LAYOUT_HOMEFRAGMENT = 14;

  private static final int LAYOUT_LESSONEXERCISES = 15;

  private static final int LAYOUT_LESSONHEADER = 16;

  private static final int LAYOUT_LOGINFRAGMENT = 17;

  private static final int LAYOUT_PAGEREXERCISESLESSON = 18;

  private static final int LAYOUT_RANKINGSFRAGMENT = 19;

  private static final int LAYOUT_RANKINGSLISTFRAGMENT = 20;

  private static final int LAYOUT_RECYCLERVIEW = 21;

  private static final int LAYOUT_ROWCHOICE = 22;

  private static final int LAYOUT_ROWMENUITEM = 23;

  private static final int LAYOUT_ROWRANKING = 24;

  private static final int LAYOUT_SCOREEXEFRAGMENT = 25;

  private static final int LAYOUT_TMPHOMEACTIVITY = 26;

  private static final int LAYOUT_TOASTVIEW = 27;

  private static final int LAYOUT_TOOLBAR = 28;

  private static final int LAYOUT_TOOLBARAUDIOWIDGET = 29;

  private static final int LAYOUT_TRUEFALSECHOICE = 30;

  private static final int LAYOUT_VIEWWHACKAAMOLE = 31;

  /**
   * Maps each R.layout resource ID to its internal code; the initial capacity of 31 matches the
   * number of entries put below, so the array never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // The static block runs once when the class is initialized, before any method can read the
    // table, so lookups never see a partly filled array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_button, LAYOUT_ACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_toolbar, LAYOUT_ACTIVITYTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_view, LAYOUT_DIALOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exe_drag_n_drop, LAYOUT_EXEDRAGNDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exe_fill_gaps, LAYOUT_EXEFILLGAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exe_match_image, LAYOUT_EXEMATCHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exe_multi_option, LAYOUT_EXEMULTIOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exe_pairs, LAYOUT_EXEPAIRS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exe_true_false, LAYOUT_EXETRUEFALSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exe_whack_a_mole, LAYOUT_EXEWHACKAMOLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_player, LAYOUT_FRAGMENTAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_request, LAYOUT_FRAGMENTQRREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity, LAYOUT_HOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_exercises, LAYOUT_LESSONEXERCISES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_header, LAYOUT_LESSONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_exercises_lesson, LAYOUT_PAGEREXERCISESLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rankings_fragment, LAYOUT_RANKINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rankings_list_fragment, LAYOUT_RANKINGSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview, LAYOUT_RECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_choice, LAYOUT_ROWCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_menu_item, LAYOUT_ROWMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ranking, LAYOUT_ROWRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_exe_fragment, LAYOUT_SCOREEXEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tmp_home_activity, LAYOUT_TMPHOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_view, LAYOUT_TOASTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_audio_widget, LAYOUT_TOOLBARAUDIOWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.true_false_choice, LAYOUT_TRUEFALSECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_whacka_a_mole, LAYOUT_VIEWWHACKAAMOLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so a resource ID from some other
    // layout yields 0 rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts go on to the tag check; any other ID skips straight to the final
    // return of null, which lets the caller try another mapper.
    if(localizedLayoutId > 0) {
      // The root view's tag is read only after the ID is known to be registered, so unregistered
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be matched to a binding, so this is
      // treated as a hard failure instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout name with the "layout/" prefix and a
      // "_0" suffix, which is also the key used for that layout in InnerLayoutIdLookup.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBUTTON: {
          // The string literal is the receiver of equals, so a tag that is not a String, or a
          // String that differs, simply fails the test and falls through to the throw.
          if ("layout/action_button_0".equals(tag)) {
            return new ActionButtonBindingImpl(component, view);
          }
          // Reached when the resource ID is registered but the tag differs, for example when a
          // view inflated from another layout is passed with this layout's ID; the message
          // includes the received tag to help locate the mismatched view.
          throw new IllegalArgumentException("The tag for action_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLBAR: {
          if ("layout/activity_toolbar_0".equals(tag)) {
            return new ActivityToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIEW: {
          if ("layout/dialog_view_0".equals(tag)) {
            return new DialogViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EXEDRAGNDROP: {
          if ("layout/exe_drag_n_drop_0".equals(tag)) {
            return new ExeDragNDropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exe_drag_n_drop is invalid. Received: " + tag);
        }
        case  LAYOUT_EXEFILLGAPS: {
          if ("layout/exe_fill_gaps_0".equals(tag)) {
            return new ExeFillGapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exe_fill_gaps is invalid. Received: " + tag);
        }
        case  LAYOUT_EXEMATCHIMAGE: {
          if ("layout/exe_match_image_0".equals(tag)) {
            return new ExeMatchImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exe_match_image is invalid. Received: " + tag);
        }
        case  LAYOUT_EXEMULTIOPTION: {
          if ("layout/exe_multi_option_0".equals(tag)) {
            return new ExeMultiOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exe_multi_option is invalid. Received: " + tag);
        }
        case  LAYOUT_EXEPAIRS: {
          if ("layout/exe_pairs_0".equals(tag)) {
            return new ExePairsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exe_pairs is invalid. Received: " + tag);
        }
        case  LAYOUT_EXETRUEFALSE: {
          if ("layout/exe_true_false_0".equals(tag)) {
            return new ExeTrueFalseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exe_true_false is invalid. Received: " + tag);
        }
        case  LAYOUT_EXEWHACKAMOLE: {
          if ("layout/exe_whack_a_mole_0".equals(tag)) {
            return new ExeWhackAMoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exe_whack_a_mole is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOPLAYER: {
          if ("layout/fragment_audio_player_0".equals(tag)) {
            return new FragmentAudioPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRREQUEST: {
          if ("layout/fragment_qr_request_0".equals(tag)) {
            return new FragmentQrRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_request is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITY: {
          if ("layout/home_activity_0".equals(tag)) {
            return new HomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONEXERCISES: {
          if ("layout/lesson_exercises_0".equals(tag)) {
            return new LessonExercisesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_exercises is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONHEADER: {
          if ("layout/lesson_header_0".equals(tag)) {
            // Every case follows the same two-step pattern: a matching tag returns a newly built
            // binding over the given view and component, and any other tag throws
            // IllegalArgumentException, so no registered layout ever reaches the final return.
            return new LessonHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEREXERCISESLESSON: {
          if ("layout/pager_exercises_lesson_0".equals(tag)) {
            return new PagerExercisesLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_exercises_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKINGSFRAGMENT: {
          if ("layout/rankings_fragment_0".equals(tag)) {
            return new RankingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rankings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKINGSLISTFRAGMENT: {
          if ("layout/rankings_list_fragment_0".equals(tag)) {
            return new RankingsListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rankings_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEW: {
          if ("layout/recyclerview_0".equals(tag)) {
            return new RecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCHOICE: {
          if ("layout/row_choice_0".equals(tag)) {
            return new RowChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMENUITEM: {
          if ("layout/row_menu_item_0".equals(tag)) {
            return new RowMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRANKING: {
          if ("layout/row_ranking_0".equals(tag)) {
            return new RowRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_SCOREEXEFRAGMENT: {
          if ("layout/score_exe_fragment_0".equals(tag)) {
            return new ScoreExeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for score_exe_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TMPHOMEACTIVITY: {
          if ("layout/tmp_home_activity_0".equals(tag)) {
            return new TmpHomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tmp_home_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TOASTVIEW: {
          if ("layout/toast_view_0".equals(tag)) {
            return new ToastViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARAUDIOWIDGET: {
          if ("layout/toolbar_audio_widget_0".equals(tag)) {
            return new ToolbarAudioWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_audio_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_TRUEFALSECHOICE: {
          if ("layout/true_false_choice_0".equals(tag)) {
            return new TrueFalseChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for true_false_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWHACKAAMOLE: {
          if ("layout/view_whacka_a_mole_0".equals(tag)) {
            return new ViewWhackaAMoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_whacka_a_mole is invalid. Received: " + tag);
        }
      }
    }
    // Null here means only that the resource ID is not in INTERNAL_LAYOUT_ID_LOOKUP; registered
    // IDs either return a binding or throw above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is always a valid
    // index.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other entries in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view variant, a registered layout with an untagged first view is a hard
        // failure.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so any call that gets past the tag check ends at the return below
      // and yields null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without touching the HashMap, matching the 0 returned for tags that are
    // not found.
    if (tag == null) {
      return 0;
    }
    // The HashMap is keyed by the exact tag text; for example "layout/toolbar_0" returns
    // R.layout.toolbar, while a near miss such as "layout/toolbar" finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before auto-unboxing, so a missing key returns 0 instead of throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an ID it does not hold, so an unknown property ID comes
    // back as null; for example 49 gives "title" and 55 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below; each call builds a new list with new mapper
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first dependency is the mapper from the androidx base adapters library, added ahead of
    // the second one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.inqbarna.adapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: Java initializes it, and so fills its table, only on the first read of
   * sKeys, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 55 matches the entries put below, whose keys run from 0 to 54 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(55);

    static {
      // ID 0 is paired with "_all", while IDs 1 to 54 each name one bindable property, listed in
      // alphabetical order of name.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionBtnEnabled");
      sKeys.put(2, "actionBtnText");
      sKeys.put(3, "actionButtonEnabled");
      sKeys.put(4, "avatarHandler");
      sKeys.put(5, "avatarPath");
      sKeys.put(6, "background");
      sKeys.put(7, "bgColor");
      sKeys.put(8, "correct");
      sKeys.put(9, "countDown");
      sKeys.put(10, "countDownText");
      sKeys.put(11, "currentStatement");
      sKeys.put(12, "dividerVisibility");
      sKeys.put(13, "empty");
      sKeys.put(14, "enableAudioPlayerButtons");
      sKeys.put(15, "enabled");
      sKeys.put(16, "groupSchool");
      sKeys.put(17, "handler");
      sKeys.put(18, "help");
      sKeys.put(19, "imageResource");
      sKeys.put(20, "imageUri");
      sKeys.put(21, "incorrect");
      sKeys.put(22, "inputQr");
      sKeys.put(23, "instruction");
      sKeys.put(24, "leftArrowVisibility");
      sKeys.put(25, "leftText");
      sKeys.put(26, "lesson");
      sKeys.put(27, "model");
      sKeys.put(28, "noResultsVisibility");
      sKeys.put(29, "overallProgress");
      sKeys.put(30, "password");
      sKeys.put(31, "passwordVisibility");
      sKeys.put(32, "playResource");
      sKeys.put(33, "playing");
      sKeys.put(34, "progress");
      sKeys.put(35, "progressDuration");
      sKeys.put(36, "progressVisibility");
      sKeys.put(37, "rate");
      sKeys.put(38, "rightArrowVisibility");
      sKeys.put(39, "rightText");
      sKeys.put(40, "selected");
      sKeys.put(41, "selectedTerm");
      sKeys.put(42, "startHiding");
      sKeys.put(43, "startShowing");
      sKeys.put(44, "state");
      sKeys.put(45, "text");
      sKeys.put(46, "text1");
      sKeys.put(47, "text1Hint");
      sKeys.put(48, "text1ImeOptions");
      sKeys.put(49, "title");
      sKeys.put(50, "trueFalse");
      sKeys.put(51, "userName");
      sKeys.put(52, "userNickname");
      sKeys.put(53, "validatorEnabled");
      sKeys.put(54, "weekTerm");
    }
  }

  /**
   * Holds the reverse direction of INTERNAL_LAYOUT_ID_LOOKUP, from tag string to resource ID, and
   * like InnerBrLookup is initialized only on its first use, here in getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 31 equals the number of layouts; each key must stay identical to the tag string
     * tested for that layout in getDataBinder, or getLayoutId and getDataBinder would disagree
     * about which tags are valid.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key has the form "layout/" plus the layout name plus "_0"; "layout/action_button_0"
      // maps to R.layout.action_button, the same ID that INTERNAL_LAYOUT_ID_LOOKUP maps to code 1.
      sKeys.put("layout/action_button_0", R.layout.action_button);
      sKeys.put("layout/activity_toolbar_0", R.layout.activity_toolbar);
      sKeys.put("layout/dialog_view_0", R.layout.dialog_view);
      sKeys.put("layout/exe_drag_n_drop_0", R.layout.exe_drag_n_drop);
      sKeys.put("layout/exe_fill_gaps_0", R.layout.exe_fill_gaps);
      sKeys.put("layout/exe_match_image_0", R.layout.exe_match_image);
      sKeys.put("layout/exe_multi_option_0", R.layout.exe_multi_option);
      sKeys.put("layout/exe_pairs_0", R.layout.exe_pairs);
      sKeys.put("layout/exe_true_false_0", R.layout.exe_true_false);
      sKeys.put("layout/exe_whack_a_mole_0", R.layout.exe_whack_a_mole);
      sKeys.put("layout/fragment_audio_player_0", R.layout.fragment_audio_player);
      sKeys.put("layout/fragment_qr_request_0", R.layout.fragment_qr_request);
      sKeys.put("layout/home_activity_0", R.layout.home_activity);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/lesson_exercises_0", R.layout.lesson_exercises);
      sKeys.put("layout/lesson_header_0", R.layout.lesson_header);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/pager_exercises_lesson_0", R.layout.pager_exercises_lesson);
      sKeys.put("layout/rankings_fragment_0", R.layout.rankings_fragment);
      sKeys.put("layout/rankings_list_fragment_0", R.layout.rankings_list_fragment);
      sKeys.put("layout/recyclerview_0", R.layout.recyclerview);
      sKeys.put("layout/row_choice_0", R.layout.row_choice);
      sKeys.put("layout/row_menu_item_0", R.layout.row_menu_item);
      sKeys.put("layout/row_ranking_0", R.layout.row_ranking);
      sKeys.put("layout/score_exe_fragment_0", R.layout.score_exe_fragment);
      sKeys.put("layout/tmp_home_activity_0", R.layout.tmp_home_activity);
      sKeys.put("layout/toast_view_0", R.layout.toast_view);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/toolbar_audio_widget_0", R.layout.toolbar_audio_widget);
      sKeys.put("layout/true_false_choice_0", R.layout.true_false_choice);
      sKeys.put("layout/view_whacka_a_mole_0", R.layout.view_whacka_a_mole);
    }
  }
}
