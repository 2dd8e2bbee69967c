/*
 * Lets the user crop a picture passed in by Intent and returns the saved crop to the caller.
 * onCreate applies the theme and reads size limits, ratio and radio-group flags from extras.
 * loadImage then decodes the picture (downsampled when its pixel count exceeds
 * maxWidth*maxHeight), corrects its rotation, picks a crop mode and shows it in cropImageView. On
 * confirm, a worker thread cuts sourceBitmap with the view's crop rectangle, writes a PNG to the
 * cache path and sets the result with its path under "pictureCropPath"; the main thread then
 * dismisses the dialog and finishes.
 */
package com.brareto.picture;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.isseiaoki.simplecropview.CropImageView;
import com.brareto.camera.idphoto.common.ui.LoadingDialogHolder;
import com.brareto.utils_standard.util.ClickUtils;
import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.ImageUtils;
import com.brareto.utils_standard.util.StatusBarUtil;
import com.brareto.utils_standard.util.ToastUtils;
import com.brareto.utils_standard.util.UriUtils;

import mainthread.MainThreadExecutor;
import storage.PathManager;
import worker.WorkerExecutor;

public class PictureCropActivity extends AppCompatActivity {

    /**
     * Ratio string from the "pictureRatio" extra; empty or unrecognized values select the free
     * crop mode.
     */
    private String pictureRatio;
    /**
     * Pixel-count budget: an image with more than maxWidth*maxHeight pixels is decoded
     * downsampled; onCreate replaces both with the "pictureWIDTH" and "pictureHEIGHT" extras.
     */
    private int maxWidth = 3840;
    private int maxHeight = 2160;
    //图片裁剪选框展示
    private boolean cropSizeGroupVisible = false;

    private CropImageView cropImageView;
    /**
     * Decoded, rotation-corrected image; the worker thread applies the crop rectangle to it.
     */
    private Bitmap sourceBitmap;
    private ProgressBar progressBar;
    private RadioButton freeRadioButton;
    private int themeResId;

    private void initTheme() {
        // Falls back to picture_crop_theme when the caller passes no theme.
        themeResId = getIntent().getIntExtra("themeResId", R.style.picture_crop_theme);
        setTheme(themeResId);
        TypedArray attributes = getTheme().obtainStyledAttributes(R.styleable.picture_crop);
        // A boolean attribute of the theme chooses the status bar mode; recycle releases the
        // TypedArray once it has been read.
        StatusBarUtil.setLightMode(this, attributes.getBoolean(R.styleable.picture_crop_picture_crop_status_bar_dart_txt, false));
        attributes.recycle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme affects only views created afterwards, so initTheme runs before super.onCreate
        // and setContentView.
        initTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pictrue_cropping);
        pictureRatio = getIntent().getStringExtra("pictureRatio");
        maxWidth = getIntent().getIntExtra("pictureWIDTH", 3840);
        maxHeight = getIntent().getIntExtra("pictureHEIGHT", 2160);
        cropSizeGroupVisible = getIntent().getBooleanExtra("pictureCROPMODEL", false);
        cropImageView = findViewById(R.id.iv_crop);
        progressBar = findViewById(R.id.progress);
        freeRadioButton = findViewById(R.id.rb_crop_size_free);

        loadImage();
        setupListeners();
    }

    private void loadImage() {
        progressBar.setVisibility(View.GONE);
        cropImageView.setVisibility(View.VISIBLE);
        String path;
        // An "imageUri" extra wins; otherwise the "resourceUri" extra is turned into a file path.
        if (getIntent().hasExtra("imageUri")) {
            path = FileUtils.getPathFromUri(this, Uri.parse(getIntent().getStringExtra("imageUri")));
        } else {
            path = UriUtils.uri2File(Uri.parse(getIntent().getStringExtra("resourceUri"))).getAbsolutePath();
        }
        // 先获取图片尺寸而不加载整个图片
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // 计算并获取缩放后的图片
        int srcSize = options.outWidth * options.outHeight;
        int maxSize = maxWidth * maxHeight;

        // Example: a 4000x3000 photo has 12,000,000 pixels, above the default 3840*2160 =
        // 8,294,400, so it takes the sampled path.
        if (srcSize > maxSize) {
            sourceBitmap = ImageUtils.decodeSampledBitmap(path, maxWidth, maxHeight);
        } else {
            sourceBitmap = ImageUtils.decodeBitmap(path);
        }
        if (sourceBitmap != null) {
            // Rotation is read from the file and applied about the bitmap's centre, so the shown
            // image is upright.
            int degree = ImageUtils.getRotateDegree(path);
            if (degree != 0) {
                sourceBitmap = ImageUtils.rotate(sourceBitmap, degree, sourceBitmap.getWidth() / 2.0f, sourceBitmap.getHeight() / 2.0f, true);
            }
            if (sourceBitmap != null) {
                // A "customRatio" extra overrides pictureRatio: the largest centred rectangle of
                // that ratio is computed, and its pixel width and height become the crop ratio.
                if (getIntent().hasExtra("customRatio")) {
                    float customRatio = getIntent().getFloatExtra("customRatio", 1);
                    Rect ratioRect = calculateRatioRect(sourceBitmap.getWidth(), sourceBitmap.getHeight(), customRatio);
                    cropImageView.setCustomRatio(ratioRect.width(), ratioRect.height());
                } else {
                    if (TextUtils.isEmpty(pictureRatio)) {
                        pictureRatio = "0";
                    }
                    //0代表自定义比例，其他用户ui输入指定的比例 如1:1  16:9 等
                    if (pictureRatio.equals("0")) {
                        cropImageView.setCropMode(CropImageView.CropMode.FREE);
                    } else if (pictureRatio.equals("9:16")) {
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    } else if (pictureRatio.equals("16:9")) {
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    } else if (pictureRatio.equals("1:1")) {
                        cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                    } else if (pictureRatio.equals("4:3")) {
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    } else if (pictureRatio.equals("3:4")) {
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    } else {
                        cropImageView.setCropMode(CropImageView.CropMode.FREE);
                    }
                }
                cropImageView.setImageBitmap(sourceBitmap);
            } else {
                // Reached when rotate returned null.
                ToastUtils.showShort("图片旋转处理失败");
                finish();
            }
        } else {
            ToastUtils.showShort("图片打开失败，请重新选择图片");
            finish();
        }
    }

    //根据srcBitmap与cropRect裁剪出Bitmap
    private Bitmap cropBitmap(Bitmap srcBitmap, Rect cropRect) {
        // 获取原图的宽度和高度
        int srcWidth = srcBitmap.getWidth();
        // cropRect must be in sourceBitmap pixel coordinates and lie inside it, because
        // createBitmap throws IllegalArgumentException for a region past the edges.
        int srcHeight = srcBitmap.getHeight();
        //左边界坐标left，上边界坐标top，右边界坐标right，下边界坐标bottom
        int left = cropRect.left;
        // The width expression reduces to |right| - |left| and the height to |bottom| - top, i.e.
        // right - left and bottom - top for non-negative values; e.g. Rect(100, 50, 700, 450)
        // yields a 600x400 region starting at (100, 50).
        int top = cropRect.top;
        int right = cropRect.right;
        int bottom = cropRect.bottom;
        // Create a new Bitmap for the cropped region
        return Bitmap.createBitmap(
                srcBitmap,
                left, top,
                srcWidth - Math.abs(left) - (srcWidth - Math.abs(right)),
                srcHeight - top - (srcHeight - Math.abs(bottom)),
                null, false);
    }

    private void setupListeners() {
        findViewById(R.id.iv_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.iv_success).setOnClickListener(this::onConfirmClick);
        findViewById(R.id.tv_reset).setOnClickListener(this::onResetClick);
        freeRadioButton.setOnClickListener(this::onFreeClick);

        RadioGroup radioGroup = findViewById(R.id.rg_crop_size);
        // The ratio radio group is shown only when the "pictureCROPMODEL" extra is true.
        radioGroup.setVisibility(cropSizeGroupVisible ? View.VISIBLE : View.GONE);
        radioGroup.setOnCheckedChangeListener(this::onCropSizeChanged);
    }

    private void onCancelClick(View view) {
        finish();
    }

    //根据获取的CropRect在后台裁剪图片并保存，结果路径返回给调用方
    private void onConfirmClick(View v) {
        // A repeated fast tap returns early, so one tap starts one save; nothing happens until the
        // view has both a crop rectangle and an image.
        if (ClickUtils.isFastClick()) return;
        if (cropImageView.getCropRect() == null || cropImageView.getImageBitmap() == null) return;
        LoadingDialogHolder loadingDialog = new LoadingDialogHolder(this, this);
        loadingDialog.showDialog(false);
        // Cropping and PNG encoding run on the worker pool; the dialog stays up until
        // dismissAndFinish runs.
        WorkerExecutor.getInstance().execute(() -> saveCroppedImage(loadingDialog));

    }

    private void saveCroppedImage(final LoadingDialogHolder loadingDialog) {
        // The copy gives this method its own Rect, independent of the one the view returned.
        Rect cropRect = new Rect(cropImageView.getCropRect());
        Bitmap croppedBitmap = cropBitmap(sourceBitmap, cropRect);
        // The millisecond timestamp keeps crops made at different moments from overwriting each
        // other in the cache directory.
        String filename = PathManager.getInstance().getCachePath() + "/picCrop_" + System.currentTimeMillis() + ".png";
        // PNG is lossless, so the quality argument 90 does not change the output.
        boolean saved = ImageUtils.save(croppedBitmap, filename, Bitmap.CompressFormat.PNG, 90);
        Intent intent = new Intent();
        intent.putExtra("pictureCropPath", filename);
        // The path is put in the result even when saving fails; callers must check for RESULT_OK
        // before reading pictureCropPath.
        setResult(saved ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
        // setResult has already run, so the result is in place when finish is called; dismissing
        // the dialog also needs the main thread.
        MainThreadExecutor.getInstance().execute(() -> dismissAndFinish(loadingDialog));
    }

    private void dismissAndFinish(LoadingDialogHolder loadingDialog) {
        loadingDialog.dismissDialog();
        finish();
    }

    private void onResetClick(View v) {
        cropImageView.setCropMode(CropImageView.CropMode.FREE);
        // Checking the free button fires onCropSizeChanged with its id, which matches no branch
        // there, so FREE stays in effect.
        freeRadioButton.setChecked(true);
    }

    private void onFreeClick(View v) {
        cropImageView.setCropMode(CropImageView.CropMode.FREE);
        freeRadioButton.setChecked(true);
    }

    /**
     * Ids not listed, such as the free button's, leave the current crop mode unchanged.
     */
    private void onCropSizeChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_crop_size_9_16) {
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
        } else if (checkedId == R.id.rb_crop_size_16_9) {
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
        } else if (checkedId == R.id.rb_crop_size_1_1) {
            cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
        } else if (checkedId == R.id.rb_crop_size_4_3) {
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
        } else if (checkedId == R.id.rb_crop_size_3_4) {
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
        }
    }

    /**
     * Returns the largest rectangle with width/height equal to ratio, centred in width x height.
     * Example: 1000x500 with ratio 1 takes the first branch, giving outputWidth 500, marginX 250
     * and Rect(250, 0, 750, 500). Example: 1000x800 with ratio 1.5 takes the second branch, giving
     * outputHeight 666, marginY 67 and Rect(0, 67, 1000, 733).
     */
    private Rect calculateRatioRect(int width, int height, float ratio) {
        float outputWidth = width, outputHeight = height;
        float marginX = 0, marginY = 0;
        // A picture wider than the ratio keeps its full height and loses equal strips left and
        // right; otherwise it keeps its full width and loses strips top and bottom.
        if (width > height * ratio) {
            // there is left and right margin
            outputWidth = (int) (height * ratio);
            marginX = (width - outputWidth) / 2.0f;
        } else {
            outputHeight = (int) (width / ratio);
            marginY = (height - outputHeight) / 2.0f;
        }
        return new Rect((int) marginX, (int) marginY, (int) (marginX + outputWidth), (int) (marginY + outputHeight));
    }
}
