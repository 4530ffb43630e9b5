/*
 * Shows one image, given by the ImageUrl extra, full screen and closes when the background is
 * tapped. A worker thread fetches the bitmap at screen width and sets it on the UI thread. When
 * CanDownload is true, a download button saves the image through the loader on another worker
 * thread and reports the result by toast.
 */
package com.welsavel.qsm.wise.seller.activity.goods;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.common.AndroidUtil;
import com.welsavel.qsm.app.core.common.AsyncImageLoader;
import com.welsavel.qsm.app.core.security.MD5;
import com.welsavel.qsm.app.core.views.DragOrDoomImageView;
import com.welsavel.qsm.wise.seller.R;

public class PreviewImageActivity extends BaseActivity {
	private String imageUrl;
	private DragOrDoomImageView imageView;
	private AsyncImageLoader imageLoader = new AsyncImageLoader(this, isHidePicture);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_priview_image);
		imageView = findViewById(R.id.iv_image);
		imageUrl = getIntent().getStringExtra("ImageUrl");
		loadImage();
		if(getIntent().getBooleanExtra("CanDownload", false)){
			findViewById(R.id.iv_download).setVisibility(View.VISIBLE);
			findViewById(R.id.iv_download).setOnClickListener(v->{
				new Thread(()->{
					String cachePath = "";
					try{
						// If hashing fails, the cache name stays empty and the download is still
						// attempted.
						cachePath = MD5.md5(imageUrl);
					}catch (Exception e){
						e.printStackTrace();
					}

					boolean loadImageByUrl = imageLoader.loadImageByUrl(imageUrl, cachePath, "0", "");
					runOnUiThread(()->{
						if(loadImageByUrl){
							// filePath is read after loadImageByUrl has returned, so it reflects
							// this download.
							showToastMessage("已保存至" + imageLoader.filePath);
						}else {
							showToastMessage("下载图片失败");
						}
					});
				}).start();
			});
		}
		findViewById(R.id.rl_main).setOnClickListener(v->finish());
	}

	/**
	 * 加载图片
	 */
	private void loadImage(){
		new Thread(()->{
			int width = AndroidUtil.getScreenWidth(this);

			Bitmap bitmap = AsyncImageLoader.getBitmap(imageUrl, width);
			runOnUiThread(()->{
				imageView.setImage(bitmap);
			});
		}).start();
	}
}
