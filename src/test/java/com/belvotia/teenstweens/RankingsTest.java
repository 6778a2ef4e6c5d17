/*
 * Checks the rankings screen and RankingsVM against the backend reached through the net service.
 * Users upload dated results under their own logins, terms are marked validated directly in Realm,
 * and the screen is either opened from the home drawer or the view model is built on its own. Rows
 * are read off the school and group pages as text. Replies come from the network thread, so each
 * read goes through await, which idles until the expected value appears. The tests cover weeks and
 * terms, arrow visibility, score parsing, refused requests and rotation.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.activities.HomeActivity;
import com.belvotia.teenstweens.activities.RankingsActivity;
import com.belvotia.teenstweens.api.MyResults;
import com.belvotia.teenstweens.api.RankingResponse;
import com.belvotia.teenstweens.data.Term;
import com.belvotia.teenstweens.databinding.HomeActivityBinding;
import com.belvotia.teenstweens.databinding.RankingsFragmentBinding;
import com.belvotia.teenstweens.fragments.GroupRankingsFragment;
import com.belvotia.teenstweens.fragments.SchoolRankingsFragment;
import com.belvotia.teenstweens.viewmodel.RankingsVM;
import com.belvotia.teenstweens.viewmodel.RowRankingVM;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.tabs.TabLayout;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

public class RankingsTest extends AppTest {

  /** Sends "game=score" results dated now with the user's own credentials. */
  private static void upload(String user, String password, String... gameScores) {
    // Logging in first makes the upload carry this user's credentials; the last upload in a test
    // leaves that user logged in.
    loggedInAs(user, password);
    List<MyResults> results = new ArrayList<>();
    for (String gameScore : gameScores) {
      MyResults result = new MyResults();
      // "E101-2=1" becomes game E101-2 with score "OK1".
      result.setGameId(gameScore.split("=")[0]);
      result.setScore("OK" + gameScore.split("=")[1]);
      result.setDate(System.currentTimeMillis());
      results.add(result);
    }
    App.globals(context()).getNetService().saveResults(results).toBlocking().first();
  }

  private static void validateTerms(final String... termIds) {
    Realm realm = App.globals(context()).getRealm();
    // All flags are set in one transaction; an unknown id makes findFirst return null and the test
    // fail.
    realm.executeTransaction(r -> {
      for (String id : termIds) {
        r.where(Term.class).equalTo(Term.ID, id).findFirst().setValidated(true);
      }
    });
    realm.close();
  }

  /** Rows shown by a page as "position name score", or "none" while its no-results view shows. */
  private static List<String> rows(Fragment page) {
    ViewGroup root = (ViewGroup) page.getView();
    List<String> rows = new ArrayList<>();
    // The page's first child is its no-results view; "none" leads the list while it shows, and any
    // rows still follow.
    if (root.getChildAt(0).getVisibility() == View.VISIBLE) {
      rows.add("none");
    }
    RecyclerView list = root.findViewById(R.id.included);
    // Only the rows laid out as children are read, not every adapter item.
    for (int i = 0; i < list.getChildCount(); i++) {
      ViewGroup row = (ViewGroup) list.getChildAt(i);
      // A row's children 0 to 2 are position, name and score, as in "1 Carly 8".
      rows.add(text(row.getChildAt(0)) + " " + text(row.getChildAt(1)) + " " + text(row.getChildAt(2)));
    }
    return rows;
  }

  private static String text(View view) {
    return ((TextView) view).getText().toString();
  }

  /** Idles until actual gives expected (replies come from the network thread), then compares. */
  private static void await(Object expected, Supplier<Object> actual) {
    // If idleUntil gives up with an AssertionError, the plain comparison reports expected against
    // actual instead.
    try {
      idleUntil(() -> expected.equals(actual.get()));
    } catch (AssertionError e) {
      assertEquals(expected, actual.get());
    }
  }

  @Test
  public void rankingsFromTheDrawerShowWeeksAndTermsOfSchoolAndGroup() {
    // This week Carly totals 2+3+3 = 8, Ana 3+2 = 5 and Ben 1; Ana's group holds only Ana and Ben.
    upload("ben", "ben123", "E101-2=1");
    upload("carla", "carla123", "E102-1=2", "E201-2=3", "E301-1=3");
    upload("ana", "ana123", "E101-1=3", "E201-1=2");
    // Terms 1 and 2 only, so the term tab stops at Term 2 although Carly played E301-1.
    validateTerms("T1", "T2");

    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    idle();
    RecyclerView menu = ((HomeActivityBinding) DataBindingUtil.getBinding(
        ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0))).recyclerview;
    // Clicks the drawer row labelled Rankings; the intent it starts opens RankingsActivity below.
    for (int i = 0; i < menu.getChildCount(); i++) {
      if (text(((ViewGroup) menu.getChildAt(i)).getChildAt(1)).equals("Rankings")) {
        menu.getChildAt(i).performClick();
      }
    }
    Intent opened = shadowOf(home).getNextStartedActivity();
    RankingsActivity activity = Robolectric.buildActivity(RankingsActivity.class, opened).setup().get();
    idle();
    Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    RankingsFragmentBinding binding = DataBindingUtil.getBinding(screen.getView());
    ViewGroup root = (ViewGroup) screen.getView();
    // The header's week-or-term label and the group-or-school label are found by their positions
    // in the layout.
    TextView weekTerm = (TextView) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
    TextView groupSchool = (TextView) root.getChildAt(2);
    Fragment school = null;
    Fragment group = null;
    // The school and group pages are told apart by their fragment class.
    for (Fragment page : screen.getChildFragmentManager().getFragments()) {
      if (page instanceof SchoolRankingsFragment) {
        school = page;
      } else if (page instanceof GroupRankingsFragment) {
        group = page;
      }
    }
    final Fragment schoolPage = school;
    final Fragment groupPage = group;

    // This week: the whole school, then ana's group.
    await(Arrays.asList("1 Carly 8", "2 Ana 5", "3 Ben Carter 1"), () -> rows(schoolPage));
    await(Arrays.asList("1 Ana 5", "2 Ben Carter 1"), () -> rows(groupPage));
    assertEquals("This week School", weekTerm.getText() + " " + groupSchool.getText());
    // The progress indicator is gone once the replies are in.
    assertEquals(View.GONE, ((ViewGroup) root.getChildAt(4)).getChildAt(1).getVisibility());
    // Paging to item 1 switches the label from School to Group.
    binding.viewpager.setCurrentItem(1);
    idle();
    assertEquals("Group", groupSchool.getText().toString());

    // Last week nobody played.
    binding.leftArrow.performClick();
    // Last week has no results, so both pages show their no-results view.
    await(Arrays.asList("none"), () -> rows(schoolPage));
    await(Arrays.asList("none"), () -> rows(groupPage));
    assertEquals("Last week", weekTerm.getText().toString());
    // Moving right returns to this week and its group rows.
    binding.rightArrow.performClick();
    await(Arrays.asList("1 Ana 5", "2 Ben Carter 1"), () -> rows(groupPage));

    // Terms: the first, then the second and last validated one.
    binding.tabLayout.getTabAt(1).select();
    // Term 1 counts only the E1xx games: Ana 3, Carly 2, Ben 1.
    await(Arrays.asList("1 Ana 3", "2 Carly 2", "3 Ben Carter 1"), () -> rows(schoolPage));
    await(Arrays.asList("1 Ana 3", "2 Ben Carter 1"), () -> rows(groupPage));
    assertEquals("Term 1", weekTerm.getText().toString());
    binding.rightArrow.performClick();
    // Term 2 counts E2xx: Carly 3, Ana 2; Ben played none, and only Ana is in her group.
    await(Arrays.asList("1 Carly 3", "2 Ana 2"), () -> rows(schoolPage));
    await(Arrays.asList("1 Ana 2"), () -> rows(groupPage));
    assertEquals("Term 2", weekTerm.getText().toString());
    // The right arrow hides at the last validated term.
    assertEquals(View.GONE, binding.rightArrow.getVisibility());
  }

  /** Week tab: only this week and the last; term tab: as far as the validated terms go. */
  @Test
  public void arrowsAndHeaderFollowTheTabAndTheValidatedTerms() {
    loggedInAs("ana", "ana123");
    validateTerms("T1", "T2", "T3");
    // Built without a screen; the header texts appear once its data arrives.
    RankingsVM model = new RankingsVM(context(), null);
    idleUntil(() -> model.getWeekTerm() != null);
    TabLayout tabs = new TabLayout(new ContextThemeWrapper(context(), R.style.AppTheme));
    RankingsVM.onPerformTabs(tabs, true);
    // Only the left view gets the left_arrow id; the right view has no id, yet it still moves
    // forward.
    View left = new View(context());
    left.setId(R.id.left_arrow);
    View right = new View(context());

    // On the week tab, this week has no later week, so the right arrow is hidden.
    assertEquals("This week " + View.VISIBLE + " " + View.GONE, header(model));
    model.onArrowClicked(left);
    assertEquals("Last week " + View.GONE + " " + View.VISIBLE, header(model));

    model.getTabSelectedListener().onTabSelected(tabs.getTabAt(1));
    assertEquals("Term 1 " + View.GONE + " " + View.VISIBLE, header(model));
    model.onArrowClicked(right);
    // Term 2 lies between the first and last validated terms, so both arrows show; Term 3 is the
    // last, so the right arrow goes.
    assertEquals("Term 2 " + View.VISIBLE + " " + View.VISIBLE, header(model));
    model.onArrowClicked(right);
    assertEquals("Term 3 " + View.VISIBLE + " " + View.GONE, header(model));

    // Back on the week tab, the week reached before is kept.
    model.getTabSelectedListener().onTabSelected(tabs.getTabAt(0));
    // Returning to the week tab keeps the last week reached earlier.
    assertEquals("Last week " + View.GONE + " " + View.VISIBLE, header(model));
    model.onDestroy();
  }

  private static String header(RankingsVM model) {
    return model.getWeekTerm() + " " + model.getLeftArrowVisibility() + " " + model.getRightArrowVisibility();
  }

  /** The rating of a row is the number in its score, whatever else the score holds. */
  @Test
  public void rowRatingIsTheNumberInTheScore() throws Exception {
    // Jackson reads the JSON array into RankingResponse objects, the form a backend reply takes.
    List<RankingResponse> replies = Arrays.asList(new ObjectMapper().readValue(
        "[{\"position\":1,\"name\":\"Ana\",\"score\":\"1,250 pts\"},"
            + "{\"position\":2,\"name\":\"Ben\",\"score\":\"7\"}]", RankingResponse[].class));
    loggedInAs("ana", "ana123");
    RankingsVM model = new RankingsVM(context(), null);
    List<RowRankingVM> rows = model.transformRankingScore(replies);
    // "1,250 pts" rates as 1250 and "7" as 7, while the shown score keeps its text.
    assertEquals(1250f, rows.get(0).getRating(), 0f);
    assertEquals(7f, rows.get(1).getRating(), 0f);
    assertEquals("2 Ben 7", rows.get(1).getPosition() + " " + rows.get(1).getName() + " " + rows.get(1).getScore());
    model.onDestroy();
  }

  /** An expired session: the backend refuses both requests, and the progress indicator goes. */
  @Test
  public void refusedRequestsHideTheProgress() {
    loggedInAs("ana", "ana123");
    // The stored password no longer matches, so the backend refuses both rankings requests.
    preferences().saveUserCredentials("ana", "expired");
    RankingsVM model = new RankingsVM(context(), null);
    // The indicator must end GONE even though no reply carried rankings.
    await(View.GONE, model::getProgressVisibility);
    model.onDestroy();
  }

  /** After a rotation the pager restores its pages, and the rankings go to those pages. */
  @Test
  public void afterARotationTheShownPagesGetTheRankings() {
    upload("ana", "ana123", "E101-1=3");
    ActivityController<RankingsActivity> rankings = Robolectric.buildActivity(RankingsActivity.class).setup();
    idle();
    // recreate rebuilds the activity as a rotation does, and the pager restores its pages.
    rankings.recreate();
    Fragment screen = rankings.get().getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    for (Fragment page : screen.getChildFragmentManager().getFragments()) {
      // Each restored page must receive Ana's single row.
      await(Arrays.asList("1 Ana 3"), () -> rows(page));
    }
    // Exactly two pages remain after recreation.
    assertEquals(2, screen.getChildFragmentManager().getFragments().size());
  }
}
