/*
 * Fetches a picture with a GET through libGDX's net module and, on a 200 answer, swaps it into the
 * given Image on the render thread.
 */
package com.game.jokervip.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Downloads a picture and puts it on an Image; a failed download leaves the image as it is.
 */
public class HttpImageNew {
	public void requestImage(String url, final Image target) {
		Net.HttpRequest request = new Net.HttpRequest(Net.HttpMethods.GET);
		request.setUrl(url);
		Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				if (httpResponse.getStatus().getStatusCode() != 200)
					return;
				final byte[] bytes = httpResponse.getResult();
				// The answer arrives off the render thread, while making a Texture needs the GL
				// context, so decoding and upload are posted there; the bytes are read first,
				// inside the response callback.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						try {
							Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
							target.setDrawable(new TextureRegionDrawable(new Texture(pixmap)));
							// The texture holds its own copy of the pixels once built, so the
							// pixmap can be freed right away.
							pixmap.dispose();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}

			@Override
			public void failed(Throwable t) {
			}

			@Override
			public void cancelled() {
			}
		});
	}
}
