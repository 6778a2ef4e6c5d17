/*
 * Main screen: a navigation drawer whose menu list and avatar come from NavigationMenuVM, with
 * HomeFragment in the content slot. Menu clicks go through mMenuHandler, which closes the drawer,
 * opens rankings or asks to confirm logout, and reports each choice to GATracker. Tapping the
 * avatar outside the drawer opens a dialog. Its left button takes a photo with the camera and its
 * right button picks one from the gallery. onActivityResult then hands the image path to the view
 * model and reports whether the user went through with it.
 */
package com.belvotia.teenstweens.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.data.UploadScoreService;
import com.belvotia.teenstweens.databinding.HomeActivityBinding;
import com.belvotia.teenstweens.fragments.HomeFragment;
import com.belvotia.teenstweens.fragments.KusDialogFragment;
import com.belvotia.teenstweens.handlers.AvatarHandler;
import com.belvotia.teenstweens.handlers.MenuHandler;
import com.belvotia.teenstweens.util.GATracker;
import com.belvotia.teenstweens.viewmodel.MenuItemVM;
import com.belvotia.teenstweens.viewmodel.NavigationMenuVM;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class HomeActivity extends BaseActivity implements AvatarHandler, KusDialogFragment.KusDialogListener{
    public static final String AVATAR_JPG = "avatar.jpg";
    /**
     * These request codes tell the two avatar sources apart in onActivityResult. Any other code
     * goes to super.
     */
    private static final int COVER_FROM_CAMERA = 0;
    private static final int COVER_FROM_GALLERY = 1;
    private static final String FILE_PATH = "filePath";
    private HomeActivityBinding mBinding;
    private NavigationMenuVM mNavigationMenuVM;
    /**
     * Path of the current avatar image. It is set before the camera starts and after a successful
     * gallery copy, and both result branches pass it to setAvatarPath.
     */
    private String mFilePath;
    private GATracker mGATracker;
    private MenuHandler mMenuHandler = new MenuHandler() {
        @Override
        public void onMenuItemClicked(MenuItemVM model) {
            // Stays null for logout, whose event is sent from the dialog only when the user
            // confirms.
            String menuItemId = null;
            switch (model.getMenuItem().id){
                case R.id.menu_home:
                    mBinding.drawerLayout.closeDrawers();
                    menuItemId = GATracker.ACTION_OPEN_HOME;
                    break;
                case R.id.menu_rankings:
                    startActivity(RankingsActivity.getCallingIntent(HomeActivity.this));
                    menuItemId = GATracker.ACTION_OPEN_RANKINGS;
                    break;
                case R.id.menu_logout:
                    KusDialogFragment dialogFragment = KusDialogFragment.newInstance(KusDialogFragment.Type.LOGOUT);
                    dialogFragment.show(getSupportFragmentManager(), "dialog logout");
                    dialogFragment.setListener(new KusDialogFragment.KusDialogListener() {
                        @Override
                        public void onLeftButton() {}

                        @Override
                        public void onRightButton() {
                            //Force score updating
                            startService(
                                    new Intent(HomeActivity.this, UploadScoreService.class)
                                            .setAction(UploadScoreService.ACTION_UPDATE_SCORE_LOGOUT));
                            sendGAItemClicked(GATracker.ACTION_LOGOUT);
                            // The logged-in flag is cleared only after the upload service has been
                            // started with the logout action and the event has been sent.
                            App.globals(HomeActivity.this).getUserPreferences().setLoggedIn(false);
                            App.askForNewTerm = true;
                        }
                    });
            }
            // One tracking call covers home and rankings. Logout is tracked inside its dialog
            // listener.
            if(menuItemId != null){
                sendGAItemClicked(menuItemId);
            }
        }
    };

    public static Intent getCallingIntent(Context context){
        return new Intent(context, HomeActivity.class);
    }

    public void sendGAItemClicked(String itemId) {
        mGATracker.send(GATracker.CATEGORY_MENU, itemId);
    }

    /**
     * isAvatarTaken receives GATracker.POSITIVE_VALUE or NEGATIVE_VALUE, chosen in
     * onActivityResult from the result code.
     */
    public void sendGAAvatarChoice(String itemId, long isAvatarTaken) {
        mGATracker.send(GATracker.CATEGORY_MENU, itemId, null, isAvatarTaken);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker is fetched before anything that can trigger menu or avatar events.
        mGATracker = App.globals(this).getGATracker();
        mBinding = DataBindingUtil.setContentView(this, R.layout.home_activity);

        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.recyclerview.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this).color(Color.WHITE).sizeResId(R.dimen.soft_divider).build());

        mNavigationMenuVM = new NavigationMenuVM(getActivityComponent(), this);
        mNavigationMenuVM.setMenuHandler(mMenuHandler);
        mBinding.setModel(mNavigationMenuVM);

        // On a fresh start the home fragment is added. On recreation the fragment manager restores
        // it, and only the saved camera path is read back.
        if(savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_content, HomeFragment.newInstance())
                    .commit();
        } else {
            mFilePath = savedInstanceState.getString(FILE_PATH);
        }
    }

    /**
     * Keeps the camera's file path while the camera is in front, in case this activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(FILE_PATH, mFilePath);
    }

    @Override
    public void onLeftButton() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no installed app can handle image capture, the tap does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            // The camera writes into the app-specific external directory, shared with it through
            // the app's FileProvider. The path is kept so onActivityResult can apply it.
            File photoFile = new File(getExternalFilesDir(null), generateAvatarName());
            mFilePath = photoFile.getAbsolutePath();
            // getUriForFile throws IllegalArgumentException unless a FileProvider is registered
            // under the package name plus ".fileprovider".
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));
            // Grants the camera app permission to write to that content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, COVER_FROM_CAMERA);
        }
    }

    private String generateAvatarName(){
        // A timestamp in milliseconds followed by "avatar.jpg" gives each new avatar its own file,
        // so a new picture does not overwrite the previous one.
        return System.currentTimeMillis()+AVATAR_JPG;
    }

    @Override
    public void onRightButton() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The chooser lets the user pick among the apps that handle ACTION_GET_CONTENT for images.
        startActivityForResult(Intent.createChooser(intent, "Choose an option"), COVER_FROM_GALLERY);
    }

    private void onAddPhotoSelected() {
        // The event is tracked before the dialog opens. This activity receives both of the
        // dialog's buttons through onLeftButton and onRightButton.
        sendGAItemClicked(GATracker.ACTION_AVATAR_ALERT);
        KusDialogFragment dialogFragment = KusDialogFragment.newInstance(KusDialogFragment.Type.TAKE_PHOTO);
        dialogFragment.setListener(this);
        dialogFragment.show(getSupportFragmentManager(), "dialogPhoto");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Copies the picked image into private storage under a fresh name. mFilePath changes only
        // when the image was read and the copy completes without IOException. Otherwise
        // setAvatarPath receives the previous value.
        if(requestCode == COVER_FROM_GALLERY) {
            if (resultCode == Activity.RESULT_OK) {
                Uri selectedImage = data.getData();
                if(selectedImage != null) {
                    try {
                        //Copy the file selected to private storage of app
                        InputStream inputStream = getContentResolver().openInputStream(selectedImage);
                        String avatarName = generateAvatarName();
                        FileOutputStream fileOutputStream = openFileOutput(avatarName, Context.MODE_PRIVATE);
                        byte[] bytes = convertInputStreamToByteArray(inputStream);
                        // Null means the read failed. The output file is still created and closed,
                        // and is then empty, and the avatar stays as it was.
                        if(bytes != null){
                            fileOutputStream.write(bytes);
                            mFilePath = getFilesDir()+"/"+avatarName;
                        }
                        fileOutputStream.close();
                    } catch (IOException e) {
                        Timber.e(e, "Error");
                    }
                }
                mNavigationMenuVM.setAvatarPath(mFilePath);
            }
        }else if(requestCode == COVER_FROM_CAMERA){
            if (resultCode == Activity.RESULT_OK) {
                // The camera wrote straight into the file prepared in onLeftButton, so that path
                // is applied as it is.
                mNavigationMenuVM.setAvatarPath(mFilePath);
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        // Both avatar requests are reported whatever the outcome. The value is positive only for
        // RESULT_OK.
        if(requestCode == COVER_FROM_CAMERA || requestCode == COVER_FROM_GALLERY){
            sendGAAvatarChoice(requestCode == COVER_FROM_CAMERA ? GATracker.ACTION_AVATAR_CAMERA : GATracker.ACTION_AVATAR_GALLERY,
                    resultCode == Activity.RESULT_OK ? GATracker.POSITIVE_VALUE : GATracker.NEGATIVE_VALUE);
        }
    }

    private String getAvatarPath(){
        return getFilesDir()+"/"+AVATAR_JPG;
    }

    @Override
    public void onAvatarClicked(boolean isInDrawerLayout) {
        if(isInDrawerLayout) {
            mBinding.drawerLayout.openDrawer(GravityCompat.START);
        }else {
            onAddPhotoSelected();
        }
    }

    /**
     * Reads the stream to its end in 1024-byte chunks, closes it and returns all the bytes. For
     * example, a 2500-byte stream is read as 1024, 1024 and 452 bytes and then -1. On IOException
     * it logs and returns null, which onActivityResult treats as a failed read.
     */
    public byte[] convertInputStreamToByteArray(InputStream inputStream){
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bos.flush();
            bos.close();
            inputStream.close();
            return bos.toByteArray();
        } catch (IOException e) {
            Timber.e(e, "Error converting inputStream to byte[]");
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Only when the drawer is closed does the activity
        // handle Back normally.
        if(mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)){
            mBinding.drawerLayout.closeDrawer(GravityCompat.START);
        }else {
            super.onBackPressed();
        }
    }
}
