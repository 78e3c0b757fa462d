/*
 * Holds the list behind an image grid: local picks (type 1), images already online (type 2), and
 * an add tile (type 0) that sits at the end while fewer than maxImgSize entries exist. It handles
 * camera capture behind permission checks, previews, removal and uploads. Uploads first fetch a
 * token through HttpMethods, then send files with Qiniu's UploadManager and return URLs to the
 * view, comma-joined. The adapter wraps mData directly, so the list is changed in place and never
 * reassigned. Layout and remote images should be set before initAdapter runs. The count field is
 * shared by the upload callbacks.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zfdang.multiple_images_selector.utilities.FileUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.functions.Action1;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.Data;
import ixrovik.qiutiaozhan.mvp.model.Image;
import ixrovik.qiutiaozhan.mvp.view.IChooseImageListView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.widget.LoadingDialog;

public class ChooseImageListPresenter {

    private IChooseImageListView iChooseImageListView;
    /**
     * This object is the adapter's backing list and is also returned by getImgList. Rebuilds clear
     * and refill it so the adapter keeps seeing it.
     */
    private ArrayList<Image> mData = new ArrayList<>();
    /**
     * Remote images are kept apart so that setImgList can put them back ahead of newly picked
     * local paths.
     */
    private ArrayList<Image> forNetData = new ArrayList<>();

    private CommonAdapter<Image> commonAdapter;
    /**
     * Target file for the camera output. It is overwritten on every openCamra call, and the caller
     * reads it once the activity result arrives.
     */
    public File mTempImageFile;
    private static final int CAMERA_PREVIEW_IMG_CODE = 694;
    private boolean camera;
    private boolean writeExternalStorage;
    private final RxPermissions rxPermissions;

    /**
     * Number of entries at which the add tile stops being appended.
     */
    private int maxImgSize = 9;
    private String img;
    private String circleImg;
    /**
     * Counts items still pending in the current upload run. Each finished item lowers it, and the
     * joined URL string is delivered when it reaches zero.
     */
    private int count;
    /**
     * A value of -1 means the default add drawable. Any other value is a custom drawable,
     * remembered so the tile can be rebuilt with it.
     */
    private int res = -1;
    /**
     * Read only when initAdapter builds the adapter, so setItemViewLayout has no effect after
     * that.
     */
    private int itemLayout = R.layout.item_published_grida;

    public ChooseImageListPresenter(IChooseImageListView iChooseImageListView) {
        this.iChooseImageListView = iChooseImageListView;
        rxPermissions = new RxPermissions((Activity) iChooseImageListView.getContext());
    }

    public void setItemViewLayout(int layout) {
        itemLayout = layout;
    }

    /**
     * Appends the tile at the end. It notifies only if an adapter exists, so it can also be called
     * before initAdapter.
     */
    public void setAddImage() {
        Image image = new Image();
        image.type = 0;
        image.res = R.mipmap.add_pic;
        mData.add(image);
        if (commonAdapter != null)
            commonAdapter.notifyDataSetChanged();
    }

    public void setAddImage(int res) {
        this.res = res;
        Image image = new Image();
        image.type = 0;
        image.res = res;
        mData.add(image);
        if (commonAdapter != null)
            commonAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the list with the given remote images. It neither appends an add tile nor notifies
     * the adapter.
     */
    public void setNetImg(ArrayList<Image> images, int res) {
        mData.clear();
        forNetData.clear();
        this.res = res;
        forNetData.addAll(images);
        mData.addAll(forNetData);
    }

    public void setMaxImgSize(int maxImgSize) {
        this.maxImgSize = maxImgSize;
    }

    public GridLayoutManager initManager() {
        return new GridLayoutManager(iChooseImageListView.getContext(), iChooseImageListView.getNumColumns());
    }

    public CommonAdapter<Image> initAdapter() {
        // Passes mData itself, not a copy; every later change to mData shows up after a notify.
        commonAdapter = new CommonAdapter<Image>(iChooseImageListView.getContext(), itemLayout, mData) {
            @Override
            protected void convert(ViewHolder holder, final Image image, final int position) {
                ImageView iv = holder.getView(R.id.iv);

                // Add tiles load the drawable resource and hide the delete icon. All other types
                // load their path and show it.
                if (image.type == 0) {
                    GlideUtils.getInstance().initImage(iChooseImageListView.getContext(), image.res, iv);
                    holder.setVisible(R.id.iv_delete, false);
                } else {
                    GlideUtils.getInstance().initImage(iChooseImageListView.getContext(), image.path, iv);
                    holder.setVisible(R.id.iv_delete, true);
                }
                holder.setOnClickListener(R.id.iv, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Tapping the add tile asks the view to pick images; tapping an image
                        // opens the viewer at this position.
                        if (image.type == 0) {
                            iChooseImageListView.chooseImg();
                        } else {
                            seeImg(position);

                        }
                    }
                });
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For a remote image, the view first learns whether it was the first
                        // picture or another one, then removal goes through the view.
                        if (image.type == 2) {
                            if (position == 0) {
                                iChooseImageListView.changeFirstPic();
                            } else {
                                iChooseImageListView.changeOtherPic();
                            }
                        }
                        iChooseImageListView.removeImg(image);

                    }
                });
            }
        };
        return commonAdapter;
    }

    /**
     * 查看大图
     */
    private void seeImg(int position) {
        // Collects the paths of every non-tile entry. While the add tile is last, as the methods
        // here place it, the adapter position equals the index in this list.
        ArrayList<String> imgList = new ArrayList<>();
        for (Image image : mData) {
            if (image.type != 0) {
                imgList.add(image.path);
            }
        }
        iChooseImageListView.getImageList(imgList, position);
    }

    /**
     * Rebuild order is remote images, then new local paths, then the tile if still below the cap.
     * Example with a cap of 9: 2 remote images plus 3 paths give 5 entries, so a tile is appended.
     * The new paths are not trimmed; at or above the cap only the tile is left out.
     */
    public void setImgList(ArrayList<String> images) {
        mData.clear();
        if (forNetData != null && forNetData.size() != 0)
            mData.addAll(forNetData);
        for (String img : images) {
            Image image = new Image();
            image.type = 1;
            image.path = img;
            mData.add(image);
        }
        if (mData.size() < maxImgSize) {
            if (res != -1) {
                setAddImage(res);
            } else {
                setAddImage();
            }
        } else {
            if (commonAdapter != null)
                commonAdapter.notifyDataSetChanged();
        }
    }

    public void clickCamera() {
        // requestEach sends one result per permission, so the camera opens only after both flags
        // become true. The flags are reset on each click.
        camera = false;
        writeExternalStorage = false;
        rxPermissions.requestEach(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        // These literals equal Manifest.permission.CAMERA and
                        // WRITE_EXTERNAL_STORAGE.
                        if (permission.name.equals("android.permission.CAMERA")) {
                            if (permission.granted) {
                                camera = true;
                            } else {
                                iChooseImageListView.openCameraPermissionFail();
                            }
                        }
                        if (permission.name.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            if (permission.granted) {
                                writeExternalStorage = true;
                            } else {
                                iChooseImageListView.openWriteExternalStorageFail();
                            }
                        }
                        if (camera && writeExternalStorage) {
                            // The request code is fixed at 694; the result is matched through
                            // getRequestCode.
                            openCamra(true, CAMERA_PREVIEW_IMG_CODE);
                        }
                    }
                });
    }

    /**
     * 打开相机
     */
    public void openCamra(boolean isOpenPreview, int requestCode) {
        // Opens the camera only if an activity handles ACTION_IMAGE_CAPTURE and the temp file
        // exists. An IOException from file creation is ignored, and the existence check then
        // decides between opening the camera and showing an error.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (cameraIntent.resolveActivity(iChooseImageListView.getContext().getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                mTempImageFile = FileUtils.createTmpFile(iChooseImageListView.getContext());
            } catch (IOException ex) {
            }

            if (mTempImageFile != null && mTempImageFile.exists()) {
                // Passing EXTRA_OUTPUT makes the camera write the full image into mTempImageFile
                // instead of returning a thumbnail.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempImageFile));
                iChooseImageListView.goActivityForResult(cameraIntent, requestCode);
            } else {
                iChooseImageListView.showError("图片错误");
            }
        } else {
            iChooseImageListView.showError("无法启动相机!");
        }
    }

    public File getTempImageFile() {
        return mTempImageFile;
    }

    public int getRequestCode() {
        return CAMERA_PREVIEW_IMG_CODE;
    }

    /**
     * Newest pick goes first. Above the cap the list is cut to the first maxImgSize entries.
     * Example with a cap of 9: 8 photos plus the tile become 10 entries after the insert, and the
     * trailing tile is dropped.
     */
    public void addImg(String img) {
        Image image = new Image();
        image.type = 1;
        image.path = img;
        mData.add(0, image);
        if (mData.size() > maxImgSize) {
            // subList is a view of mData, so it is copied before clear; addAll of the view after
            // clear would throw ConcurrentModificationException.
            List<Image> imgs = new ArrayList<>(mData.subList(0, maxImgSize));
            mData.clear();
            mData.addAll(imgs);
        }
        if (commonAdapter != null)
            commonAdapter.notifyDataSetChanged();
    }

    public ArrayList<Image> getImgList() {
        return mData;
    }

    /**
     * Uploads every local pick. Entries of other types lower the counter at once and add nothing
     * to the result. Example: [A, B, tile] sets count to 3, the tile brings it to 2, and two
     * successful uploads bring it to 0, delivering "urlA,urlB" in completion order. A failed
     * upload closes the dialog and never lowers count, so that run delivers no string.
     */
    public void updateImage() {
        final UploadManager uploadManager = new UploadManager();
        HttpMethods.getInstance().appGetUpToken(new ProgressSubscriber<Data>(iChooseImageListView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<Data>() {
            @Override
            public void onNext(Data data) {
                if (data.code.equals("1")) {
                    final LoadingDialog loadingDialog = new LoadingDialog(iChooseImageListView.getContext());
                    loadingDialog.show();
                    count = mData.size();
                    final StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < mData.size(); i++) {
                        final Image image = mData.get(i);
                        if (image.type == 1) {
                            File f = new File(image.path);
                            // The file name is used as the storage key, and that key is appended
                            // to the fixed host prefix to form the URL.
                            uploadManager.put(f, f.getName(), data.token,
                                    new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject response) {
                                            if (info.statusCode == 200) {
                                                String img = "http://image.cdn.example/"
                                                        + key;
                                                stringBuffer.append(img + ",");
                                                count--;
                                                if (count == 0) {
                                                    loadingDialog.dismiss();
                                                    // Cuts off the trailing comma left by the last
                                                    // append.
                                                    iChooseImageListView.setCircleImg(stringBuffer.toString().substring(0, stringBuffer.length() - 1));
                                                }
                                            } else {
                                                loadingDialog.dismiss();
                                                iChooseImageListView.showError("图片上传失败，请重试");
                                            }

                                        }
                                    }, new UploadOptions(null, null, false,
                                            null, null));
                        } else {
                            count--;
                        }
                    }
                }
            }
        }, false));
    }

    public void getFirstPic() {
        // Only the first entry is handled. A local image is uploaded and its URL delivered; a
        // remote image's path is delivered unchanged; an add tile leads to no call. mData must not
        // be empty.
        final Image image = mData.get(0);
        if (image.type == 1) {
            final UploadManager uploadManager = new UploadManager();
            HttpMethods.getInstance().appGetUpToken(new ProgressSubscriber<Data>(iChooseImageListView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<Data>() {
                @Override
                public void onNext(Data data) {
                    if (data.code.equals("1")) {
                        final LoadingDialog loadingDialog = new LoadingDialog(iChooseImageListView.getContext());
                        loadingDialog.show();
                        File f = new File(image.path);
                        uploadManager.put(f, f.getName(), data.token,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        // On a non-200 result the dialog is closed and an error
                                        // is shown.
                                        if (info.statusCode == 200) {
                                            loadingDialog.dismiss();
                                            iChooseImageListView.setFirstImgPath("http://image.cdn.example/"
                                                    + key);
                                        } else {
                                            loadingDialog.dismiss();
                                            iChooseImageListView.showError("图片上传失败，请重试");
                                        }
                                    }
                                }, new UploadOptions(null, null, false,
                                        null, null));
                    }
                }
            }, false));
        } else if (image.type == 2) {
            iChooseImageListView.setFirstImgPath(image.path);
        }
    }

    /**
     * Handles every entry after the first one. Local picks are uploaded, remote paths are appended
     * unchanged, and other entries only lower the counter. Example: [first, R, L, tile] gives
     * count 3; R brings it to 2, the tile to 1, and when L's upload finishes it reaches 0 and
     * delivers "R,urlL". With only a first entry the loop never runs and nothing is delivered.
     */
    public void getOtherPic() {
        final UploadManager uploadManager = new UploadManager();
        HttpMethods.getInstance().appGetUpToken(new ProgressSubscriber<Data>(iChooseImageListView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<Data>() {
            @Override
            public void onNext(Data data) {
                if (data.code.equals("1")) {
                    final LoadingDialog loadingDialog = new LoadingDialog(iChooseImageListView.getContext());
                    loadingDialog.show();
                    count = mData.size() - 1;
                    final StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 1; i < mData.size(); i++) {
                        final Image image = mData.get(i);
                        if (image.type == 1) {
                            File f = new File(image.path);
                            uploadManager.put(f, f.getName(), data.token,
                                    new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject response) {
                                            if (info.statusCode == 200) {
                                                String img = "http://image.cdn.example/"
                                                        + key;
                                                stringBuffer.append(img + ",");
                                                count--;
                                                if (count == 0) {
                                                    loadingDialog.dismiss();
                                                    iChooseImageListView.setCircleImg(stringBuffer.toString().substring(0, stringBuffer.length() - 1));
                                                }
                                            } else {
                                                loadingDialog.dismiss();
                                                iChooseImageListView.showError("图片上传失败，请重试");
                                            }

                                        }
                                    }, new UploadOptions(null, null, false,
                                            null, null));
                        } else if (image.type == 2) {
                            // Remote images are already hosted, so their path goes into the result
                            // without an upload.
                            stringBuffer.append(image.path);
                            stringBuffer.append(",");
                            count--;
                            if (count == 0) {
                                loadingDialog.dismiss();
                                iChooseImageListView.setCircleImg(stringBuffer.toString().substring(0, stringBuffer.length() - 1));
                            }
                        } else {
                            count--;
                            if (count == 0) {
                                loadingDialog.dismiss();
                                // no other picture may have been collected yet
                                iChooseImageListView.setCircleImg(stringBuffer.length() > 0
                                        ? stringBuffer.toString().substring(0, stringBuffer.length() - 1) : "");
                            }
                        }
                    }
                }
            }
        }, false));
    }

    /**
     * 移除
     */
    public void setImgList(Image image) {
        // This local index of the add tile shadows the upload counter field.
        int count = -1;
        for (int i = 0; i < mData.size(); i++) {
            Image image1 = mData.get(i);
            if (image1.type == 0) {
                count = i;
            }
        }
        // Takes the tile out first, so that when it is re-added it lands at the end again. With no
        // tile, as on a full list, this step is skipped.
        if (count != -1)
        mData.remove(count);

        // Removal goes through List.remove(Object), so it depends on Image equality. A remote
        // image is also dropped from forNetData so later rebuilds leave it out.
        mData.remove(image);
        if (image.type == 2)
            forNetData.remove(image);


        // Example with a cap of 9: removing one of 9 photos leaves 8, and the add tile returns.
        if (mData.size() < maxImgSize) {
            if (res != -1) {
                setAddImage(res);
            } else {
                setAddImage();
            }
        } else {
            if (commonAdapter != null)
                commonAdapter.notifyDataSetChanged();
        }
    }

    public void cleanImgList() {
        // Clears the list only. The adapter is not notified and forNetData keeps its remote
        // images.
        mData.clear();
    }
}
