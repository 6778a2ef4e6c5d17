/*
 * Tests both ways of setting the avatar through the home screen and its drawer. In the gallery
 * test, the home avatar starts the drawer opening and the drawer avatar opens the "dialogPhoto"
 * dialog. The dialog's right button starts a chooser, and a content URI served by the shadow
 * content resolver is returned. The camera test registers a fake capture activity and takes the
 * dialog's left button. The photo is written to the URI the app supplied, the activity is
 * recreated, and then the result arrives. Each test checks the avatar path saved in preferences
 * and the bytes of that file.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.belvotia.teenstweens.activities.HomeActivity;
import com.belvotia.teenstweens.databinding.HomeActivityBinding;
import com.belvotia.teenstweens.databinding.HomeFragmentBinding;
import com.belvotia.teenstweens.fragments.KusDialogFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

public class AvatarTest extends AppTest {

  @Test
  public void photoFromTheGalleryBecomesTheAvatar() throws Exception {
    ActivityController<HomeActivity> home = HomeTest.startHomeWithTerm1();
    HomeFragmentBinding screen = HomeTest.homeBinding(home);
    // The drawer binding belongs to the first child of the activity's content view.
    HomeActivityBinding drawer = DataBindingUtil.getBinding(
        ((ViewGroup) home.get().findViewById(android.R.id.content)).getChildAt(0));

    // The home avatar starts the drawer sliding open (no frames are drawn here to finish it).
    int[] drawerState = {DrawerLayout.STATE_IDLE};
    // The listener records the latest state in a one-element array, because the anonymous class
    // cannot assign a local variable.
    drawer.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
      @Override
      public void onDrawerStateChanged(int newState) {
        drawerState[0] = newState;
      }
    });
    screen.avatar.performClick();
    // SETTLING shows that opening has started. No frames run in the test, so it never reaches
    // OPEN.
    assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);

    // The drawer avatar opens the photo dialog; its right button the gallery (another app here).
    ((ViewGroup) drawer.recyclerview.getParent()).getChildAt(0).performClick();
    // The dialog fragment is committed on the main looper, so it can only be found after idling.
    idle();
    KusDialogFragment dialog = (KusDialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("dialogPhoto");
    assertEquals(context().getString(R.string.avatar_alert_title), dialog.getTitle());
    ((ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(2)).getChildAt(1).performClick();
    // The gallery is another app, so the test only sees the chooser intent, not a started picker.
    ShadowActivity.IntentForResult gallery = shadowOf(home.get()).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());

    // The picked image is copied into the app's files and shown in drawer and home.
    byte[] picture = {1, 2, 3, 4};
    Uri picked = Uri.parse("content://media/external/images/media/7");
    // Registering the stream lets the app read the picked URI through the shadow content resolver.
    shadowOf(context().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture));
    // The result carries the picked URI as its data, the way a gallery returns it.
    shadowOf(home.get()).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
    idle();
    String copy = preferences().getUserAvatarPath();
    // The saved path is a copy inside the app's files directory, not the content URI itself.
    assertTrue(copy.startsWith(home.get().getFilesDir().getPath()));
    assertArrayEquals(picture, Files.readAllBytes(new File(copy).toPath()));
    // The drawer model and the home model are both updated to the same copied file.
    assertEquals(copy, drawer.getModel().getAvatarPath());
    assertEquals(copy, screen.getModel().getAvatarPath());
  }

  @Test
  public void photoFromTheCameraBecomesTheAvatarAfterARecreate() throws Exception {
    // Registering an activity for ACTION_IMAGE_CAPTURE gives the capture intent something to
    // resolve to in the shadow package manager.
    ResolveInfo camera = new ResolveInfo();
    camera.activityInfo = new ActivityInfo();
    camera.activityInfo.packageName = "com.example.camera";
    camera.activityInfo.name = "com.example.camera.Capture";
    shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    ActivityController<HomeActivity> home = HomeTest.startHomeWithTerm1();

    // The photo dialog's left button hands the camera a content URI that it may write.
    home.get().onAvatarClicked(false);
    idle();
    KusDialogFragment dialog = (KusDialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("dialogPhoto");
    ((ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(2)).getChildAt(0).performClick();
    ShadowActivity.IntentForResult capture = shadowOf(home.get()).getNextStartedActivityForResult();
    Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    assertEquals("content", output.getScheme());
    // The app must grant write permission, or the camera could not write to the content URI.
    assertTrue((capture.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);

    // The camera writes the photo while home is recreated; the photo becomes the avatar.
    byte[] photo = {5, 6, 7};
    // The test writes the bytes to the URI itself, as the camera would.
    try (OutputStream out = context().getContentResolver().openOutputStream(output)) {
      out.write(photo);
    }
    // Recreating before the result arrives checks that the output location is not lost with the
    // old activity instance.
    home.recreate();
    // The result intent is null, so the photo has to be read from the EXTRA_OUTPUT URI the app
    // supplied.
    shadowOf(home.get()).receiveResult(capture.intent, Activity.RESULT_OK, null);
    idle();
    assertArrayEquals(photo, Files.readAllBytes(new File(preferences().getUserAvatarPath()).toPath()));
  }
}
