/*
 * A rich-text editor screen that keeps its HTML draft across pauses and can insert images uploaded
 * with the Qiniu UploadManager. onPause writes the editor HTML into the "html" preferences, and
 * onResume reads it back. The image button checks write-storage permission, asks for it if needed,
 * and then opens the gallery picker. onActivityResult turns the picked image into a file path,
 * fetches an upload token through HttpMethods, uploads the file and inserts the resulting image
 * URL into the editor. The cursor and file are kept in fields because the upload callbacks still
 * use them after onActivityResult returns.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

import org.json.JSONObject;

import rx.Subscriber;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.Data;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.widget.MyRelativeLayout;
import ixrovik.qiutiaozhan.widget.RichEditor;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.MyLog;

/**
 * 图文详情
 */
public class DescribeActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.editor)
    RichEditor mEditor;
    @Bind(R.id.iv_button)
    ImageButton action_image;
    @Bind(R.id.progress)
    ProgressBar progressBar;
    @Bind(R.id.tv_baocun)
    TextView tvBaocun;
    @Bind(R.id.iv_title_left)
    ImageView ivLeft;


    @Bind(R.id.myRelativeLayoutRight)
    MyRelativeLayout myRelativeLayout;
    private String token;
    private UploadManager uploadManager;
    public static final int RICH_IMAGE_CODE = 51;
    private String img;
    private Cursor c;
    private File file;
    private SharedPreferences html;

    @Override
    protected void onPause() {
        // html is assigned in onResume, which runs before every onPause, so it is set by this
        // point; clear then put leaves only the "html" key.
        final SharedPreferences.Editor edit = html.edit();
        MyLog.i(edit.toString());
        edit.clear();
        MyLog.i(mEditor.getHtml());
        edit.putString("html", mEditor.getHtml());
        edit.commit();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // An empty or missing draft leaves the editor content unchanged.
        html = getSharedPreferences("html", MODE_PRIVATE);
        final String htmlStr = html.getString("html", "");
        if (!TextUtils.isEmpty(htmlStr))
            mEditor.setHtml(htmlStr);
        super.onResume();
    }

    public void show() {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // 切换软键盘的开启与关闭状态
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }
    @Override
    protected void init() {
        tvTitle.setText("图文详情");
        ivLeft.setVisibility(View.GONE);
        uploadManager = new UploadManager();
        action_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission, the request is made and the picker opens later from
                // onRequestPermissionsResult, and only if the user grants it.
                if (ContextCompat.checkSelfPermission(DescribeActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DescribeActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE2);
                } else {
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, RICH_IMAGE_CODE);
            }
            }
        });
        myRelativeLayout.setVisibility(View.VISIBLE);
        tvBaocun.setVisibility(View.VISIBLE);
        mEditor.focusEditor();
    }
    /**
     * Request code 5 links requestPermissions in init to onRequestPermissionsResult. As an
     * instance field it holds 5 from construction, before any tap.
     */
    private int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 5;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denied or cancelled request leaves the picker closed, and the user must tap again.
        if (requestCode ==MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted.
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, RICH_IMAGE_CODE);

            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled pick, another request code or a missing intent skips straight to the super
        // call at the end.
        if (requestCode == RICH_IMAGE_CODE && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            // Resolves the content URI to a file path via the DATA column; the cursor is closed
            // when no path is found, or after a 200 upload.
            c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
            if (c == null || !c.moveToFirst()) {
                if (c != null) c.close();
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            // getColumnIndex returns -1 when the DATA column is absent, which leads to a null path
            // and an early return.
            int columnIndex = c.getColumnIndex(filePathColumns[0]);
            String picturePath = columnIndex < 0 ? null : c.getString(columnIndex);
            if (picturePath == null) {
                c.close();
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            // Kept in a field so that onNext can upload it after this method returns.
            file = new File(picturePath);
            Log.e("picturePath", picturePath);
            progressBar.setVisibility(View.VISIBLE);
            // A new upload token is requested for each picked image; onError hides the progress
            // bar and shows an upload-failed toast.
            HttpMethods.getInstance().appGetUpToken(new Subscriber<Data>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(DescribeActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(Data data) {
                    // Code "1" carries a token; any other code shows the server's msg and uploads
                    // nothing.
                    if ("1".equals(data.code)){
                        token=data.token;
                        // The file name is the storage key, so the inserted URL ends with that
                        // name.
                        String expectKey = file.getName();
                        uploadManager.put(file, expectKey, token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                Log.e("statusCode",""+info.statusCode);
                                // Only a 200 status inserts the image, with the URL built from the
                                // fixed prefix plus the returned key.
                                if (info.statusCode == 200) {
                                    img="http://image.upload.example/" + key;
                                    mEditor.insertImage(img,"图片");
                                    c.close();
                                }
                            }
                        }, new UploadOptions(null, null, false, new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                Log.e(key, "进度： " + percent);
                                // The bar hides when progress reaches 1, which is the complete
                                // upload.
                                if (percent == 1) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            }
                        }, null));
                    }else{
                        Toast.makeText(DescribeActivity.this,data.msg,Toast.LENGTH_SHORT).show();
                    }


                }
            });
        }
        // Reached for every result except the two early returns above, which make their own super
        // call.
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected boolean isBindEventBus() {
        // No event bus is registered for this screen, so onEventComming receives nothing.
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_describe;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
