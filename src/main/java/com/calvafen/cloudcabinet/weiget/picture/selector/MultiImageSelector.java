/*
 * The chained setters collect picker options, then start stores them in a Bundle and adds a
 * headless PickFragment as a child of the caller. PickFragment launches the system chooser and
 * collects content URIs from the result, plus a camera bitmap if there is one. It copies them to
 * cache files on a worker thread and posts the path list back to the main thread. deliver merges
 * those paths with the origin list under max_count, removes the fragment and calls the parent
 * fragment's onActivityResult directly with the caller's request code.
 */
package com.calvafen.cloudcabinet.weiget.picture.selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calvafen.cloudcabinet.utils.BToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick images with the system picker (ACTION_GET_CONTENT, several at once in multi
 * mode; with showCamera a camera shot is offered too). The picked images are copied to files in
 * the app cache, and the caller's onActivityResult gets RESULT_OK with the whole selection as file
 * paths under "select_result": the origin paths first, then the new ones, then any empty
 * placeholder entries the origin list held. At most count real paths are kept.
 */
public class MultiImageSelector {
    private static final String EXTRA_RESULT = "select_result";

    private boolean mShowCamera = true;
    private int mMaxCount = 9;
    private boolean mMulti = true;
    /**
     * origin copies the list, so later changes to the caller's list do not alter the request; null
     * means no earlier selection.
     */
    private ArrayList<String> mOriginData;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) {
        mShowCamera = show;
        return this;
    }

    public MultiImageSelector count(int count) {
        mMaxCount = count;
        return this;
    }

    public MultiImageSelector multi() {
        mMulti = true;
        return this;
    }

    public MultiImageSelector origin(List<String> images) {
        mOriginData = images == null ? null : new ArrayList<>(images);
        return this;
    }

    /**
     * Opens the picker for fragment. The result arrives in fragment.onActivityResult under
     * requestCode; a cancelled pick delivers nothing.
     */
    public void start(Fragment fragment, int requestCode) {
        // The options travel as fragment arguments, which are restored with the fragment, so
        // deliver can still read them after the host is recreated.
        Bundle args = new Bundle();
        args.putBoolean("show_camera", mShowCamera);
        args.putInt("max_count", mMaxCount);
        args.putBoolean("multi", mMulti);
        args.putStringArrayList("origin", mOriginData);
        args.putInt("request_code", requestCode);
        PickFragment pick = new PickFragment();
        pick.setArguments(args);
        // commitAllowingStateLoss avoids the exception a plain commit throws once the host has
        // saved its state.
        fragment.getChildFragmentManager().beginTransaction().add(pick, "multi_image_selector").commitAllowingStateLoss();
    }

    /**
     * Headless child fragment that runs the system picker and hands the converted result to its
     * parent fragment, then removes itself.
     */
    public static class PickFragment extends Fragment {
        private static final int REQUEST_PICK = 0x6d69;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A restored instance does not launch the chooser a second time.
            if (savedInstanceState != null) {
                return;
            }
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getArguments().getBoolean("multi"));
            Intent chooser = Intent.createChooser(pick, "选择图片");
            if (getArguments().getBoolean("show_camera")) {
                // Without an output file the camera returns a small bitmap in "data".
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            }
            startActivityForResult(chooser, REQUEST_PICK);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) {
                return;
            }
            // A cancelled or empty result removes the fragment without calling the parent, so the
            // caller hears nothing.
            if (resultCode != Activity.RESULT_OK || data == null) {
                remove();
                return;
            }
            final List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            // ClipData is used when present and getData only otherwise, so each picked image is
            // taken from only one of the two.
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            // The bitmap is read here on the main thread along with the URIs, so the worker thread
            // gets final values and never touches the Intent.
            final Bitmap shot = data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap
                    ? (Bitmap) data.getExtras().get("data") : null;
            // The application context outlives this fragment, so the worker can still resolve URIs
            // and reach the cache folder if the fragment goes away meanwhile.
            final Context context = requireContext().getApplicationContext();
            // Copying can take a while for large photos, so it runs off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<String> picked = new ArrayList<>();
                    File dir = new File(context.getCacheDir(), "select_images");
                    dir.mkdirs();
                    for (int i = 0; i < uris.size(); i++) {
                        // The index suffix keeps names distinct within one batch, since files made
                        // in a quick loop can share the same millisecond.
                        File file = new File(dir, "img_" + System.currentTimeMillis() + "_" + i + ".jpg");
                        // A failed copy is skipped, so picked can be shorter than uris.
                        if (copy(context, uris.get(i), file)) {
                            picked.add(file.getAbsolutePath());
                        }
                    }
                    if (shot != null) {
                        File file = new File(dir, "img_" + System.currentTimeMillis() + "_camera.jpg");
                        try (OutputStream out = new FileOutputStream(file)) {
                            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
                            picked.add(file.getAbsolutePath());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // This returns to the main thread, where fragment transactions and the
                    // parent's onActivityResult run.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            deliver(picked);
                        }
                    });
                }
            }).start();
        }

        /**
         * Streams the URI's content into file in 8 KB chunks. It returns false when the resolver
         * gives no stream or a read or write throws.
         */
        private static boolean copy(Context context, Uri uri, File file) {
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return false;
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        private void deliver(ArrayList<String> picked) {
            Fragment target = getParentFragment();
            // If the fragment lost its parent or was removed while copying, the paths are dropped
            // and nothing is delivered.
            if (target == null || !isAdded()) {
                return;
            }
            Bundle args = getArguments();
            int maxCount = args.getInt("max_count");
            ArrayList<String> origin = args.getStringArrayList("origin");
            ArrayList<String> result = new ArrayList<>();
            ArrayList<String> empty = new ArrayList<>();
            // Non-empty origin paths come first in their old order; empty ones are set aside to go
            // last.
            if (origin != null) {
                for (String path : origin) {
                    if (TextUtils.isEmpty(path)) {
                        empty.add(path);
                    } else {
                        result.add(path);
                    }
                }
            }
            // Example with max_count 3, origin ["a", "", "b"] and picked [p1, p2]: result starts
            // as [a, b] and p1 makes it 3. p2 hits the limit, so the toast shows and the loop
            // stops. The empty entry is then appended, giving [a, b, p1, ""]. Empty entries do not
            // count toward the limit.
            for (String path : picked) {
                if (result.size() >= maxCount) {
                    BToast.showText("最多选择" + maxCount + "张图片");
                    break;
                }
                result.add(path);
            }
            result.addAll(empty);
            Intent intent = new Intent();
            intent.putStringArrayListExtra(EXTRA_RESULT, result);
            // Removal is queued before the parent is called, and the parent receives RESULT_OK
            // even when picked is empty.
            remove();
            target.onActivityResult(args.getInt("request_code"), Activity.RESULT_OK, intent);
        }

        private void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
