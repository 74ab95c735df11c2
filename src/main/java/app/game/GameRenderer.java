/*
 * Owns the sprite batch and orthographic camera that draw the menu backdrop each frame. It exposes
 * the camera's visible rectangle so input listeners can map screen touches to world positions.
 * render clears the screen to the layout tint and draws the animated background and a tile overlay
 * in one batch pass. It then lets the setup, player and world screens draw with the same batch and
 * camera.
 */
package app.game;

import app.assets.AssetLoader;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import game.Layout;
import text.LayoutConstants;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

public class GameRenderer {
	private GameSession session;	
	private AssetLoader assets;

	private SpriteBatch batch;
	private OrthographicCamera camera;
	// time the background animation has run
	private float elapsed;

	public GameRenderer(GameSession session, AssetLoader assets) {
		this.session = session;
		this.assets = assets;
		
		batch = new SpriteBatch();
		camera = new OrthographicCamera(Layout.getScreenWidth(), Layout.getScreenHeight());
		// setToOrtho centres the camera on the viewport, so getLeft and getBottom both return 0
		// until the camera is moved.
		camera.setToOrtho(false, Layout.getScreenWidth(), Layout.getScreenHeight());
		camera.update();
	}
	
	public float getDrawHeight() {
		return camera.viewportHeight;
	}

	public float getLeft() {
		return getCenterX() - getDrawWidth() / 2;
	}

	public float getBottom() {
		return getCenterY() - getDrawHeight() / 2;
	}

	public float getCenterX() {
		return camera.position.x;
	}

	public float getCenterY() {
		return camera.position.y;
	}
	
	public float getDrawWidth() {
		return camera.viewportWidth;
	}

	public void render(float delta) {
		// The accumulated time picks the animation key frame, so it must grow by each frame's
		// delta.
		elapsed += delta;
		Gdx.gl.glClearColor(LayoutConstants.tintRed, LayoutConstants.tintGreen, LayoutConstants.tintBlue, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		
		batch.draw(session.getAssets().backgroundAnimation.getKeyFrame(elapsed), Layout.getOffsetX(), Layout.getViewOffsetY(), Layout.getViewHeightScaled(), Layout.getViewHeight());
		batch.draw(assets.backgroundTileFrames[6], 0, 0, Layout.getScreenWidth(), Layout.getScreenHeight());
		batch.end();

		session.getSetupScreen().render(batch, camera);
		session.getPlayerEditor().render(batch, camera);
		session.getWorldEditor().render(batch, camera);
	}

	public void resize(int width, int height) {
		// A new camera replaces the old one; render reads the projection from camera every frame,
		// so the next frame uses the new size.
		camera = new OrthographicCamera(width, height);
		camera.setToOrtho(false, width, height);
		camera.update();		
	}
}
