// Stand-in for com.zfdang.multiple_images_selector (multiple-images-selector 1.1.x): not served by
// any registry here. Shows the images of the device's pictures folder in a grid (and a camera cell);
// "完成" returns the picked paths in the extra "selector_results". Declare it in the manifest.
package com.zfdang.multiple_images_selector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zfdang.multiple_images_selector.utilities.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ImagesSelectorActivity extends Activity {
    private static final int REQUEST_CAMERA = 0x3a1;

    private final List<String> images = new ArrayList<>();
    private ArrayList<String> selected = new ArrayList<>();
    private int maxNumber;
    private boolean showCamera;
    private File cameraFile;
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxNumber = intent.getIntExtra("selector_max_image_number", 9);
        long minSize = intent.getIntExtra("selector_min_image_size", 0);
        showCamera = intent.getBooleanExtra("selector_show_camera", false);
        ArrayList<String> initial = intent.getStringArrayListExtra("selector_initial_selected_list");
        if (initial != null) {
            selected = new ArrayList<>(initial);
        }
        // The images here come only from walking the public pictures folder and its subfolders,
        // picking files by extension and the minimum size extra, newest first. The library instead
        // queries the MediaStore image table, so images stored elsewhere on the device show up
        // there but not in this stub.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), minSize);
        Collections.sort(images, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(new File(b).lastModified(), new File(a).lastModified());
            }
        });

        // The screen is a plain title bar with a done button over a three-column grid, built in
        // code. The library's screen has a toolbar and a list of image folders to switch between,
        // which this stub does not offer.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        bar.addView(done);
        root.addView(bar);

        final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size() + (showCamera ? 1 : 0);
            }

            @Override
            public String getItem(int position) {
                return showCamera ? (position == 0 ? null : images.get(position - 1)) : images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = new FrameLayout(ImagesSelectorActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                String path = getItem(position);
                if (path == null) {
                    TextView camera = new TextView(ImagesSelectorActivity.this);
                    camera.setText("拍照");
                    camera.setGravity(Gravity.CENTER);
                    camera.setBackgroundColor(Color.DKGRAY);
                    camera.setTextColor(Color.WHITE);
                    cell.addView(camera);
                    return cell;
                }
                ImageView image = new ImageView(ImagesSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageBitmap(thumbnail(path, cellSize));
                cell.addView(image);
                TextView check = new TextView(ImagesSelectorActivity.this);
                check.setText(selected.contains(path) ? "✓" : "");
                check.setTextColor(Color.WHITE);
                check.setBackgroundColor(selected.contains(path) ? 0x8800AA00 : Color.TRANSPARENT);
                check.setGravity(Gravity.TOP | Gravity.END);
                cell.addView(check);
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = (String) adapter.getItem(position);
                if (path == null) {
                    openCamera();
                } else if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() >= maxNumber) {
                    Toast.makeText(ImagesSelectorActivity.this,
                            String.format(Locale.ROOT, "最多选择%d张图片", maxNumber), Toast.LENGTH_SHORT).show();
                } else {
                    selected.add(path);
                }
                updateDone();
                adapter.notifyDataSetChanged();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void collect(File dir, long minSize) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory()) {
                collect(file, minSize);
            } else if (file.length() >= minSize && (name.endsWith(".jpg") || name.endsWith(".jpeg")
                    || name.endsWith(".png") || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp"))) {
                images.add(file.getAbsolutePath());
            }
        }
    }

    private static Bitmap thumbnail(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= size && options.outHeight / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private void updateDone() {
        done.setText(String.format(Locale.ROOT, "完成(%d/%d)", selected.size(), maxNumber));
    }

    private void openCamera() {
        if (selected.size() >= maxNumber) {
            Toast.makeText(this, String.format(Locale.ROOT, "最多选择%d张图片", maxNumber), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "无法启动相机", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            cameraFile = FileUtils.createTmpFile(this);
        } catch (IOException e) {
            Toast.makeText(this, "无法创建图片文件", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || cameraFile == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // the new photo is picked and the selection returned at once
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cameraFile)));
            selected.add(cameraFile.getAbsolutePath());
            finishWithResult();
        } else {
            cameraFile.delete();
        }
    }

    private void finishWithResult() {
        Intent result = new Intent();
        result.putStringArrayListExtra("selector_results", selected);
        setResult(RESULT_OK, result);
        finish();
    }
}
