package com.peltanor.helpers;

/**
 * The platform requests the game makes of its host activity.
 */
public interface IActivityRequestHandler {
	public void showAds(boolean show);

	public void LikeItemClicked(Long ItemIndex);

	public void showProgressDialog();

	public void ShareScore(byte[] ScreenShotBytes);

	public String getScreenShotPath();
}
