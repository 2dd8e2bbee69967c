// Stand-in for Matisse's picker activity com.zhihu.matisse.ui.MatisseActivityOrigin (com.zhihu.android:matisse is not
// served anywhere reachable): lists the device's images of the chosen types from MediaStore, newest first, in a list
// built in code, and returns the tapped one's content Uri (Matisse.EXTRA_RESULT_SELECTION) with RESULT_OK. Back
// returns RESULT_CANCELED. Video types are not listed.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;
import java.util.List;

public class MatisseActivityOrigin extends Activity {

    private final List<Uri> uris = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (uris.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有可选的图片");
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ListView list = new ListView(this);
            list.setAdapter(new ImageAdapter());
            list.setOnItemClickListener((parent, view, position, id) -> select(uris.get(position)));
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setContentView(root);
    }

    /**
     * One tap returns a single Uri at once and spec.maxSelectable is never read, unlike Matisse's
     * picker, which lets the user mark up to that many images before confirming and also returns
     * their file paths under Matisse.EXTRA_RESULT_SELECTION_PATH, an extra this result lacks.
     */
    private void select(Uri uri) {
        ArrayList<Uri> selected = new ArrayList<>();
        selected.add(uri);
        Intent result = new Intent();
        result.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, selected);
        setResult(RESULT_OK, result);
        finish();
    }

    private void loadImages() {
        List<String> types = new ArrayList<>();
        for (MimeType type : SelectionSpec.getInstance().mimeTypeSet) {
            if (type.toString().startsWith("image/")) types.add(type.toString());
        }
        if (types.isEmpty()) return;
        StringBuilder selection = new StringBuilder(MediaStore.Images.Media.MIME_TYPE + " IN (");
        for (int i = 0; i < types.size(); i++) selection.append(i == 0 ? "?" : ",?");
        selection.append(")");
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME};
        try (Cursor cursor = getContentResolver().query(collection, projection, selection.toString(),
                types.toArray(new String[0]), MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) return;
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            while (cursor.moveToNext()) {
                uris.add(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)));
                names.add(cursor.getString(nameColumn));
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return uris.size();
        }

        @Override
        public Object getItem(int position) {
            return uris.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(MatisseActivityOrigin.this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(8), dp(4), dp(8), dp(4));
                ImageView thumb = new ImageView(MatisseActivityOrigin.this);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(thumb, new LinearLayout.LayoutParams(dp(72), dp(72)));
                TextView name = new TextView(MatisseActivityOrigin.this);
                name.setPadding(dp(12), 0, 0, 0);
                row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            ImageView thumb = (ImageView) row.getChildAt(0);
            TextView name = (TextView) row.getChildAt(1);
            name.setText(names.get(position));
            SelectionSpec spec = SelectionSpec.getInstance();
            int resize = Math.max(1, (int) (getResources().getDisplayMetrics().widthPixels / 3 * spec.thumbnailScale));
            spec.imageEngine.loadThumbnail(MatisseActivityOrigin.this, resize, thumb, uris.get(position));
            return row;
        }
    }
}
