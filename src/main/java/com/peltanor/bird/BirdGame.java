/*
 * Root libGDX game object: the constructor keeps the platform handler and asks it to hide ads at
 * once, then create captures the back key and loads screen-size constants, assets and preferences,
 * in that order, before showing the splash screen, which is given this object.
 */
package com.peltanor.bird;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.peltanor.helpers.AssetsLoader;
import com.peltanor.helpers.IActivityRequestHandler;
import com.peltanor.helpers.MyConstants;
import com.peltanor.helpers.MySharedPreferences;
import com.peltanor.screens.SplashScreen;

public class BirdGame extends Game {
	
	private IActivityRequestHandler mOSHandler;
	public BirdGame(IActivityRequestHandler OSHandler){
		mOSHandler = OSHandler;
		mOSHandler.showAds(false);
	}
		
	@Override
	public void create() {
		//CatchBackKey
		Gdx.input.setCatchBackKey(true);
		//ConstantsLoaded
		MyConstants.Load(Gdx.graphics.getHeight(),Gdx.graphics.getWidth());
		//AssetsLoaded
		AssetsLoader.load();
		//SharedPreferanceLoaded
		MySharedPreferences.load();
		setScreen(new SplashScreen(this));
	}
	@Override
	public void dispose() {
		super.dispose();
		AssetsLoader.dispose();
	}
	public IActivityRequestHandler getOSHandler() {
		return mOSHandler;
	}
	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		// The constants are recomputed from the new size; the argument order is height first, the
		// same as the call in create.
		MyConstants.Load(height,width);
	}
	


}
