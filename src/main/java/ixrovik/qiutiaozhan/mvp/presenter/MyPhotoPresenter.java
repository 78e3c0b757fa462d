/*
 * Keeps the list behind a photo grid of at most six tiles and keeps it in step with the server.
 * Each Image has a type: 0 is the add tile showing a drawable, 1 is a local file not yet uploaded,
 * and 2 is a saved photo with a server path and id. ShowPic, setImgList, addImg and the delete
 * buttons all edit the one mData list that the adapter from initAdapter renders. initAdapter must
 * therefore run before any of them, because each one ends by notifying that adapter. updateImage
 * gets an upload token, uploads every type-1 file and hands the view a comma-joined string of the
 * resulting URLs.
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
import ixrovik.qiutiaozhan.mvp.model.MyInfo;
import ixrovik.qiutiaozhan.mvp.view.IMyphotoView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.ToastUtils;
import ixrovik.tools.widget.LoadingDialog;

public class MyPhotoPresenter {
    /**
     * Request code sent with the camera intent by clickCamera; getRequestCode exposes it so the
     * returned result can be matched.
     */
    private static final int CAMERA_PREVIEW_IMG_CODE = 0x2b6;

    /**
     * Set by openCamra to the file the camera writes into and read back through getTempImageFile;
     * it is null until the first successful creation.
     */
    public File mTempImageFile;//相机拍的照片存储文件
    /**
     * Shared with the adapter by reference, so any change here shows only after
     * notifyDataSetChanged.
     */
    private ArrayList<Image> mData = new ArrayList<>();
    private IMyphotoView iMyphotoView;
    private CommonAdapter<Image> commonAdapter;
    /**
     * Built from the view's context, which must be an Activity or the constructor's cast throws
     * ClassCastException.
     */
    private final RxPermissions rxPermissions;
    private boolean camera;
    private boolean writeExternalStorage;
    private String circleImg;
    /**
     * Countdown of entries still pending in updateImage; it is a field so the asynchronous upload
     * callbacks can decrement it.
     */
    private int count;
    private boolean flag = true;

    public MyPhotoPresenter(IMyphotoView iMyphotoView) {
        this.iMyphotoView = iMyphotoView;
        rxPermissions = new RxPermissions((Activity) iMyphotoView.getContext());
    }

    /**
     * Appends an add tile at the end and refreshes. It adds another on every call, so the delete
     * handlers first scan for an existing type-0 tile.
     */
    public void setAddImage() {
        Image image = new Image();
        image.type = 0;
        image.res = R.mipmap.add_pic;
        mData.add(image);
        commonAdapter.notifyDataSetChanged();
    }

    public GridLayoutManager initManager() {
        //第二个参数是列数
        return new GridLayoutManager(iMyphotoView.getContext(), iMyphotoView.getNumColumns());
    }

    /**
     * Loads the current user's saved photos by id. Each one is inserted at index 0, so the server
     * order is reversed and they land ahead of anything already listed: a server list [A, B] on an
     * empty grid gives [B, A, add].
     */
    public void ShowPic() {
        HttpMethods.getInstance().appGetMyInfo(InfoUtils.getID(), new ProgressSubscriber<MyInfo>(iMyphotoView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<MyInfo>() {
            @Override
            public void onNext(MyInfo myInfo) {
                // Only code "1" is handled; any other response leaves the grid and the count
                // untouched.
                if (myInfo.code.equals("1")) {
                    for (int i = 0; i < myInfo.info.list.size(); i++) {
                        Image image = new Image();
                        image.type = 2;
                        image.path = myInfo.info.list.get(i).customerPic;
                        image.id = myInfo.info.list.get(i).picId;
                        mData.add(0, image);
                    }
                    // The add tile is appended only while there is room, so six saved photos fill
                    // the grid with no add tile.
                    if (mData.size() < 6) {
                        setAddImage();
                    }
                    iMyphotoView.setCount(myInfo.info.list.size());
                    commonAdapter.notifyDataSetChanged();
                }
            }
        }, false));
    }

    /**
     * Builds and stores the adapter over mData. An add tile loads its drawable resource and hides
     * the delete button; every other type loads its path and shows the button.
     */
    public CommonAdapter<Image> initAdapter() {

        commonAdapter = new CommonAdapter<Image>(iMyphotoView.getContext(), R.layout.item_published_grida, mData) {
            @Override
            protected void convert(ViewHolder holder, final Image image, final int position) {
                ImageView iv = holder.getView(R.id.iv);
                if (image.type == 0) {
                    GlideUtils.getInstance().initImage(iMyphotoView.getContext(), image.res, iv);
                    holder.setVisible(R.id.iv_delete, false);
                } else {
                    GlideUtils.getInstance().initImage(iMyphotoView.getContext(), image.path, iv);
                    holder.setVisible(R.id.iv_delete, true);
                }

                holder.setOnClickListener(R.id.iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (image.type == 0) {
                            iMyphotoView.chooseImg();
                        } else {
                            // seeImg lists photos in mData order without the add tile, so while
                            // the add tile is last, a photo's grid position equals its index in
                            // that list.
                            seeImg(position);
                        }
                    }
                });
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A saved photo hands its id to the view for server-side deletion before
                        // being removed locally; the add tile comes back if none is left.
                        if (image.type == 2) {
                            iMyphotoView.delPicid(image.id);
                            mData.remove(position);
                            if (mData.size() < 6) {
                                boolean flag = false;
                                for (Image image1 : mData) {
                                    if (image1.type == 0) {
                                        flag = true;
                                    }
                                }
                                if (!flag) {
                                    setAddImage();
                                }
                            }
                            // The count subtracts one entry for the add tile: deleting one of [A,
                            // B, add] leaves [A, add], size 2, so setCount(1).
                            iMyphotoView.setCount(mData.size()-1);
                            commonAdapter.notifyDataSetChanged();
                        } else if (image.type == 1) {
                            iMyphotoView.removeImg(image);
                            mData.remove(position);
                            if (mData.size() < 6) {
                                boolean flag = false;
                                for (Image image1 : mData) {
                                    if (image1.type == 0) {
                                        flag = true;
                                    }
                                }
                                if (!flag) {
                                    setAddImage();
                                }
                            }
                            commonAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        return commonAdapter;
    }

    /**
     * Removes the entry at position. Below six entries it restores a missing add tile and reports
     * the number of type-2 entries found in the same scan; at six or more no count is reported.
     */
    private void delPhoto(Image image, int position) {
        mData.remove(position);
        if (mData.size() < 6) {
            boolean flag = false;
            int count = 0;
            for (Image image1 : mData) {
                if (image1.type == 0) {
                    flag = true;
                } else if (image1.type == 2) {
                    count = count + 1;
                }
            }
            if (!flag) {
                setAddImage();
            }
            iMyphotoView.setCount(count);
        }
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Passes the view every non-add path in list order, together with the tapped position, for a
     * full-screen preview.
     */
    private void seeImg(int position) {
        ArrayList<String> imgList = new ArrayList<>();
        for (Image image : mData) {
            if (image.type != 0) {
                imgList.add(image.path);
            }
        }
        iMyphotoView.getImageList(imgList, position);
    }

    /**
     * Drops the last entry, which in the usual layout is the add tile; mData must not be empty or
     * remove(-1) throws. Each picked path is then appended as type 1 unless a type-1 entry already
     * has that path; type-2 paths are not compared. Example: [A, add] with picks [x, y] gives [A,
     * x, y], then [A, x, y, add].
     */
    public void setImgList(ArrayList<String> list) {
        mData.remove(mData.size() - 1);
        for (String img : list) {
            boolean flag = false;
            Image image = new Image();
            image.type = 1;
            image.path = img;
            for (Image image1 : mData) {
                if (image1.type == 1) {
                    if (image1.path.equals(img)) {
                        flag = true;
                    }
                }
            }
            if (!flag) {
                mData.add(image);
            }
        }
        // setAddImage already notifies the adapter, so only the other branch calls notify
        // directly.
        if (mData.size() < 6) {
            setAddImage();
        } else {
            commonAdapter.notifyDataSetChanged();
        }
    }


    /**
     * requestEach emits once for each permission; the camera opens only after both flags are set,
     * and the flags are reset on each call.
     */
    public void clickCamera() {
        camera = false;
        writeExternalStorage = false;
        rxPermissions.requestEach(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        // Each emitted Permission updates only its own flag; a denial is reported
                        // to the view and leaves that flag false, so the camera does not open.
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            if (permission.granted) {
                                camera = true;
                            } else {
                                iMyphotoView.openCameraPermissionFail();
                            }
                        }
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            if (permission.granted) {
                                writeExternalStorage = true;
                            } else {
                               iMyphotoView.openWriteExternalStorageFail();
                            }
                        }
                        // Checked after every emission, so the camera opens on the emission that
                        // completes the pair, not on the first grant.
                        if (camera&&writeExternalStorage){
                            openCamra(true, CAMERA_PREVIEW_IMG_CODE);
                        }
                    }
                });
    }

    /**
     * Opens the camera only if some activity handles ACTION_IMAGE_CAPTURE. The temp file's Uri
     * goes in EXTRA_OUTPUT so the full-size photo is written to mTempImageFile rather than
     * returned as a thumbnail.
     */
    public void openCamra(boolean fromCamra, int requestCode) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(iMyphotoView.getContext().getPackageManager()) != null) {
            try {
                // If creation throws, mTempImageFile keeps its previous value, which may be null;
                // the check below decides whether to launch.
                mTempImageFile = FileUtils.createTmpFile(iMyphotoView.getContext());
            } catch (IOException ex) {
            }

            if (mTempImageFile != null && mTempImageFile.exists()) {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempImageFile));
                iMyphotoView.goActivityForResult(cameraIntent, requestCode);
            } else {
                iMyphotoView.showError("图片错误");
            }
        } else {
            iMyphotoView.showError("无法启动相机!");
        }
    }

    public File getTempImageFile() {
        return mTempImageFile;
    }

    public int getRequestCode() {
        return CAMERA_PREVIEW_IMG_CODE;
    }


    /**
     * Inserts a local photo at the front and keeps only the first six entries. Example: [a, b, c,
     * d, e, add] plus n becomes seven entries, [n, a, b, c, d, e, add]; trimming keeps [n, a, b,
     * c, d, e], which drops the add tile at the end.
     */
    public void addImg(String path) {
        Image image = new Image();
        image.type = 1;
        image.path = path;
        mData.add(0, image);
        if (mData.size()>6){
            List<Image> images = new ArrayList<>(mData.subList(0, 6));
            mData.clear();
            mData.addAll(images);
        }
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; edits made through it reach the grid on the next adapter
     * refresh.
     */
    public ArrayList<Image> getImgList() {
        return mData;
    }

    /**
     * Uploads pending photos behind a loading dialog once an upload token arrives. count starts at
     * the full list size, and each entry decrements it: non-upload entries at once in the loop,
     * uploads in their success callback. If the list holds no type-1 entry, count reaches zero
     * inside the loop and only a toast is shown.
     */
    public void updateImage() {
        final LoadingDialog loadingDialog = new LoadingDialog(iMyphotoView.getContext());
        loadingDialog.show();
        final UploadManager uploadManager = new UploadManager();
        HttpMethods.getInstance().appGetUpToken(new ProgressSubscriber<Data>(iMyphotoView.getContext(),
                new ProgressSubscriber.SubscriberOnNextListener<Data>() {
                    @Override
                    public void onNext(Data data) {
                        if (data.code.equals("1")) {
                            count = mData.size();
                            final StringBuffer stringBuffer=new StringBuffer();
                            for (int i = 0; i < mData.size(); i++) {
                                final Image image = mData.get(i);
                                if (image.type==1) {
                                    File file = new File(image.path);
                                    // The local file name is used as the storage key, so the
                                    // returned key names the stored object.
                                    uploadManager.put(file, file.getName(), data.token,
                                            new UpCompletionHandler() {
                                                @Override
                                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                                    if (info.statusCode == 200) {
                                                        // Public URL is a fixed image-host prefix plus the
                                                        // returned key; URLs are appended in callback
                                                        // completion order, not grid order.
                                                        String img = "http://image.cdn.example/" + key;
                                                        stringBuffer.append(img+",");

                                                        count--;
                                                        if (count==0){
                                                            loadingDialog.dismiss();
                                                            // Drops the trailing comma: after two uploads the
                                                            // buffer "u1,u2," becomes "u1,u2".
                                                            iMyphotoView.setCircleImg(stringBuffer.toString().substring(0,stringBuffer.length()-1));
                                                        }
                                                    } else {
                                                        // A failed upload closes the dialog without
                                                        // decrementing count, so setCircleImg is not reached
                                                        // for this batch.
                                                        loadingDialog.dismiss();
                                                        iMyphotoView.showError("图片上传失败，请重试");
                                                    }
                                                }
                                            }, new UploadOptions(null, null, false
                                                    , null, null));
                                }else {
                                    count--;
                                    if (count==0){
                                        loadingDialog.dismiss();
                                        ToastUtils.show(iMyphotoView.getContext(),"图片已经保存过了");
                                    }
                                }
                            }
                        }
                    }
                },false));
    }

    /**
     * Clears the list without notifying the adapter; the grid changes only on the next refresh.
     */
    public void cleanPic() {
        mData.clear();
    }
}
