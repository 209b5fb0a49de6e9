/*
 * Loads and holds the images, animations, fonts, sounds and preference handle the game uses, as
 * static fields that other classes read directly. load must run first. It opens the preferences,
 * creates the AssetManager, reads each texture straight from an internal file, wraps it in a
 * full-size TextureRegion and picks a random bird colour. Recolouring the bird takes two steps.
 * ChangeBirdColors picks the next colour and queues its five images in the AssetManager. Once the
 * manager reports them loaded, ReloadUnmanagedtextures swaps them into the existing bird regions,
 * so the animations built in load show the new colour without being rebuilt. dispose frees the
 * directly loaded resources and the manager; disposeLogo frees the logo early and sets a flag so
 * dispose skips it.
 */
package com.peltanor.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.Random;

/**
 * All state is static, so there is one shared set of assets for the whole program, and no field
 * holds anything until load has run.
 */
public class AssetsLoader {
    //My Textures
    private static Texture Backtexture1;
    /**
     * These first point at textures read directly in loadBirdTexturesFirstTime; after a successful
     * ReloadUnmanagedtextures they point at textures owned by oAssetManager.
     */
    private static Texture Birdtexture1,Birdtexture2,Birdtexture3,Birdtexture4,BirdDeadtexture;
    private static Texture Balloontexture;
    private static Texture Bombtexture;
    private static Texture Tree1texture,Tree2texture,trunktexture;
    private static Texture bazookatexture;
    private static Texture rockettexture1,rockettexture2,rockettexture3;
    private static Texture helpTexture1,helpTexture2,helpTexture3;
    private static Texture GameOverTexture,LogoTexture,ScreenShootLogotexture;
    /**
     * Set by disposeLogo so that dispose does not call dispose on LogoTexture a second time.
     */
    private static boolean LogoDisposed=false;
    
    /**
     * Button and icon textures, each with a pressed and an unpressed image where there are two
     * states; each is wrapped by the matching public region below.
     */
    private static Texture shareScoreButtonTexture_Unpressed,shareScoreButtonTexture_Pressed,
                           replayButtonTexture_Unpressed,replayButtonTexture_Pressed,
                           menuLogoTexture,menuButtonTexture_Unpressed,menuButtonTexture_Pressed,
                           playButtonTexture_Unpressed,playButtonTexture_Pressed,
                           LikeItemstexture,LikeItemstexture_pressed,
                           RateUstexture,RateUstexture_pressed,
                           Facebooktexture,Facebooktexture_pressed,
                           Twittertexture,Twittertexture_pressed,
                           GooglePlustexture,GooglePlustexture_pressed,
                           Instagramtexture,Instagramtexture_pressed,
                           Tumblertexture,Tumblertexture_pressed,
                           Sharetexture,Sharetexture_pressed,
                           Settingstexture,Settingstexture_pressed,
                           SoundOntexture,SoundMutetexture;
    
    //My TextureRegions
    public static TextureRegion logo,bg,Bazooka,Boom;
    /**
     * These region objects are created once in load and kept; recolouring only changes the texture
     * they point at, which is why both bird animations keep working after a colour change.
     */
    public static TextureRegion bird1,bird2,bird3,bird4,birdDead;
    public static TextureRegion Balloon;
    public static TextureRegion Tree1,Tree2,Trunk;
    public static TextureRegion Rocket1,Rocket2,Rocket3;
    public static TextureRegion gameOver,ScreenShootLogo;
    public static TextureRegion menulogo,shareScoreButton_Unpressed,shareScoreButton_Pressed;
    public static TextureRegion replayButton_Unpressed,replayButton_Pressed;
    public static TextureRegion menuButton_Unpressed,menuButton_Pressed;
    public static TextureRegion playButton_Unpressed,playButton_Pressed;
    public static TextureRegion LikeItems,LikeItems_pressed,RateUs,RateUs_pressed,Facebook,Facebook_pressed;
    public static TextureRegion twitter,twitter_pressed,googlePlus,googlePlus_pressed,Instagram,Instagram_pressed;
    public static TextureRegion Tumbler,Tumbler_pressed,Share,Share_pressed,Settings,Settings_pressed,Sound_on,Sound_mute;
    public static TextureRegion Help1,Help2,Help3;
    
    // Animation Bird
    public static Animation birdAnimation,birdAnimation_new;
    
    // Animation rocket
    public static Animation rocketAnimation;
    
    //My BitmapFonts
    public static BitmapFont font,font2;
    
    //SharedPreference
    public static Preferences prefs;
    
    //Current bird color and the colors not yet picked in this cycle
    private static int BirdColorIndex;
    /**
     * Colour indices not yet used in the current cycle; setRandomColors refills it with 0 to
     * COLORSCOUNT-1 when it is empty and removes each index as it is picked.
     */
    private static ArrayList<Integer> RemainingColors = new ArrayList<Integer>();

    /**
     * Sound objects are loaded fully into memory, so they suit short effects that can play often
     * or overlap.
     */
    public static Sound soundBoom,soundDead,soundFlapping;
    /**
     * Music is streamed from its file rather than held in memory, which suits the long menu track.
     */
    public static Music musicMainMenu;
    
    //LibGDX AssetManager
    public static AssetManager oAssetManager;
    
    /**
     * Must run once, on the thread that owns the GL context, before any other method here or any
     * read of the public fields; each texture load creates a GL texture, and ChangeBirdColors and
     * ReloadUnmanagedtextures use oAssetManager and the bird regions made here.
     */
    public static void load(){
        //Initializing SharedPreference
        prefs = Gdx.app.getPreferences(MyConstants.GAME_NAME);
        
        // Created before any texture so that later recolouring has a manager to queue into; the
        // textures in load itself bypass it.
        oAssetManager=new AssetManager();
        
        //Load Game Background Logo without using Asset Manager
        LogoTexture = new Texture(Gdx.files.internal("data/logo.png"));
        // Nearest filtering keeps pixels hard-edged when the image is scaled, instead of blending
        // neighbours; every texture in this class uses it.
        LogoTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        // Passing 0, 0 and the texture's own width and height makes the region cover the whole
        // image, so each region here is a full-image wrapper rather than a slice of an atlas.
        logo = new TextureRegion(LogoTexture, 0, 0, LogoTexture.getWidth(),LogoTexture.getHeight());
        // flip(false, false) changes nothing, so the logo keeps its file orientation, unlike the
        // other regions, which are mirrored vertically.
        logo.flip(false, false);
        
        //Load Game Background without using Asset Manager
        Backtexture1 = new Texture(Gdx.files.internal("data/background3.png"));
        Backtexture1.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        bg = new TextureRegion(Backtexture1, 0, 0, Backtexture1.getWidth(),Backtexture1.getHeight());
        // flip(false, true) mirrors the region vertically; the same call follows every region
        // below, and the fonts are created flipped to match.
        bg.flip(false, true);


        //Load Bird Texture for the First Time
        loadBirdTexturesFirstTime();

        // The colour folder chosen in loadBirdTexturesFirstTime decides which image these four
        // frames show at start.
        bird1 = new TextureRegion(Birdtexture1, 0, 0, Birdtexture1.getWidth(),Birdtexture1.getHeight());
        bird1.flip(false, true);
        
        bird2 = new TextureRegion(Birdtexture2, 0, 0, Birdtexture2.getWidth(),Birdtexture2.getHeight());
        bird2.flip(false, true);
        
        bird3 = new TextureRegion(Birdtexture3, 0, 0, Birdtexture3.getWidth(),Birdtexture3.getHeight());
        bird3.flip(false, true);
        
        bird4 = new TextureRegion(Birdtexture4, 0, 0, Birdtexture4.getWidth(),Birdtexture4.getHeight());
        bird4.flip(false, true);
        
        birdDead = new TextureRegion(BirdDeadtexture, 0, 0, BirdDeadtexture.getWidth(),BirdDeadtexture.getHeight());
        birdDead.flip(false, true);
        
        // Frame order matters: the ping-pong mode below plays this array forward and then back.
        TextureRegion[] birds = {bird1,bird2,bird3, bird4};
        
        // Each frame lasts 0.07 s; with four frames in LOOP_PINGPONG the sequence is bird1, bird2,
        // bird3, bird4, bird3, bird2, so one full cycle takes 6 × 0.07 = 0.42 s before repeating.
        birdAnimation = new Animation(0.07f, birds);
        
        birdAnimation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
        
        Balloontexture = new Texture(Gdx.files.internal("data/bombloon.png"));
        Balloontexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Balloon = new TextureRegion(Balloontexture, 0, 0, Balloontexture.getWidth(),Balloontexture.getHeight());
        Balloon.flip(false, true);
        
        Bombtexture = new Texture(Gdx.files.internal("data/boom.png"));
        Bombtexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Boom = new TextureRegion(Bombtexture, 0, 0, Bombtexture.getWidth(),Bombtexture.getHeight());
        Boom.flip(false, true);
        
        Tree1texture = new Texture(Gdx.files.internal("data/tree1.png"));
        Tree1texture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Tree1 = new TextureRegion(Tree1texture, 0, 0, Tree1texture.getWidth(),Tree1texture.getHeight());
        Tree1.flip(false, true);
        
        Tree2texture = new Texture(Gdx.files.internal("data/tree2.png"));
        Tree2texture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Tree2 = new TextureRegion(Tree2texture, 0, 0, Tree2texture.getWidth(),Tree2texture.getHeight());
        Tree2.flip(false, true);
        
        trunktexture = new Texture(Gdx.files.internal("data/trunk.png"));
        trunktexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Trunk = new TextureRegion(trunktexture, 0, 0, trunktexture.getWidth(),trunktexture.getHeight());
        Trunk.flip(false, true);
        
        bazookatexture = new Texture(Gdx.files.internal("data/bazooka.png"));
        bazookatexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Bazooka = new TextureRegion(bazookatexture, 0, 0, bazookatexture.getWidth(),bazookatexture.getHeight());
        Bazooka.flip(false, true);
        
        rockettexture1 = new Texture(Gdx.files.internal("data/rocket1.png"));
        rockettexture1.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Rocket1 = new TextureRegion(rockettexture1, 0, 0, rockettexture1.getWidth(),rockettexture1.getHeight());
        Rocket1.flip(false, true);
        
        rockettexture2 = new Texture(Gdx.files.internal("data/rocket2.png"));
        rockettexture2.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Rocket2 = new TextureRegion(rockettexture2, 0, 0, rockettexture2.getWidth(),rockettexture2.getHeight());
        Rocket2.flip(false, true);
        
        rockettexture3 = new Texture(Gdx.files.internal("data/rocket3.png"));
        rockettexture3.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Rocket3 = new TextureRegion(rockettexture3, 0, 0, rockettexture3.getWidth(),rockettexture3.getHeight());
        Rocket3.flip(false, true);
        
        // Three frames played in plain LOOP order: Rocket1, Rocket2, Rocket3, then back to
        // Rocket1.
        TextureRegion[] rockets = {Rocket1,Rocket2,Rocket3};
        
        // At 0.15 s per frame, one loop of the three rocket frames takes 0.45 s.
        rocketAnimation = new Animation(0.15f, rockets);
        
        rocketAnimation.setPlayMode(Animation.PlayMode.LOOP);
        
        helpTexture1 = new Texture(Gdx.files.internal("data/help_1.png"));
        helpTexture1.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Help1 = new TextureRegion(helpTexture1, 0, 0, helpTexture1.getWidth(),helpTexture1.getHeight());
        Help1.flip(false, true);
        
        helpTexture2 = new Texture(Gdx.files.internal("data/help_2.png"));
        helpTexture2.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Help2 = new TextureRegion(helpTexture2, 0, 0, helpTexture2.getWidth(),helpTexture2.getHeight());
        Help2.flip(false, true);
        
        helpTexture3 = new Texture(Gdx.files.internal("data/help_3.png"));
        helpTexture3.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Help3 = new TextureRegion(helpTexture3, 0, 0, helpTexture3.getWidth(),helpTexture3.getHeight());
        Help3.flip(false, true);
        
        GameOverTexture = new Texture(Gdx.files.internal("data/game_over.png"));
        GameOverTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        gameOver = new TextureRegion(GameOverTexture, 0, 0, GameOverTexture.getWidth(),GameOverTexture.getHeight());
        gameOver.flip(false, true);
        
        ScreenShootLogotexture = new Texture(Gdx.files.internal("data/screenshoot_logo.png"));
        ScreenShootLogotexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        ScreenShootLogo = new TextureRegion(ScreenShootLogotexture, 0, 0, ScreenShootLogotexture.getWidth(),ScreenShootLogotexture.getHeight());
        ScreenShootLogo.flip(false, true);
        
        replayButtonTexture_Unpressed = new Texture(Gdx.files.internal("data/replay.png"));
        replayButtonTexture_Unpressed.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        replayButton_Unpressed = new TextureRegion(replayButtonTexture_Unpressed, 0, 0, replayButtonTexture_Unpressed.getWidth(),replayButtonTexture_Unpressed.getHeight());
        replayButton_Unpressed.flip(false, true);
        
        replayButtonTexture_Pressed = new Texture(Gdx.files.internal("data/replay_pressed.png"));
        replayButtonTexture_Pressed.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        replayButton_Pressed = new TextureRegion(replayButtonTexture_Pressed, 0, 0, replayButtonTexture_Pressed.getWidth(),replayButtonTexture_Pressed.getHeight());
        replayButton_Pressed.flip(false, true);
        
        shareScoreButtonTexture_Unpressed = new Texture(Gdx.files.internal("data/sharescore.png"));
        shareScoreButtonTexture_Unpressed.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        shareScoreButton_Unpressed = new TextureRegion(shareScoreButtonTexture_Unpressed, 0, 0, shareScoreButtonTexture_Unpressed.getWidth(),shareScoreButtonTexture_Unpressed.getHeight());
        shareScoreButton_Unpressed.flip(false, true);
        
        shareScoreButtonTexture_Pressed = new Texture(Gdx.files.internal("data/sharescore_pressed.png"));
        shareScoreButtonTexture_Pressed.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        shareScoreButton_Pressed = new TextureRegion(shareScoreButtonTexture_Pressed, 0, 0, shareScoreButtonTexture_Pressed.getWidth(),shareScoreButtonTexture_Pressed.getHeight());
        shareScoreButton_Pressed.flip(false, true);
        
        menuLogoTexture = new Texture(Gdx.files.internal("data/menu_logo1.png"));
        menuLogoTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        menulogo = new TextureRegion(menuLogoTexture, 0, 0, menuLogoTexture.getWidth(),menuLogoTexture.getHeight());
        menulogo.flip(false, true);
        
        menuButtonTexture_Unpressed = new Texture(Gdx.files.internal("data/main_menu.png"));
        menuButtonTexture_Unpressed.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        menuButton_Unpressed = new TextureRegion(menuButtonTexture_Unpressed, 0, 0, menuButtonTexture_Unpressed.getWidth(),menuButtonTexture_Unpressed.getHeight());
        menuButton_Unpressed.flip(false, true);
        
        menuButtonTexture_Pressed = new Texture(Gdx.files.internal("data/main_menu_pressed.png"));
        menuButtonTexture_Pressed.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        menuButton_Pressed = new TextureRegion(menuButtonTexture_Pressed, 0, 0, menuButtonTexture_Pressed.getWidth(),menuButtonTexture_Pressed.getHeight());
        menuButton_Pressed.flip(false, true);
        
        playButtonTexture_Unpressed = new Texture(Gdx.files.internal("data/play_unpressed.png"));
        playButtonTexture_Unpressed.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        playButton_Unpressed = new TextureRegion(playButtonTexture_Unpressed, 0, 0, playButtonTexture_Unpressed.getWidth(),playButtonTexture_Unpressed.getHeight());
        playButton_Unpressed.flip(false, true);
        
        playButtonTexture_Pressed = new Texture(Gdx.files.internal("data/play_pressed.png"));
        playButtonTexture_Pressed.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        playButton_Pressed = new TextureRegion(playButtonTexture_Pressed, 0, 0, playButtonTexture_Pressed.getWidth(),playButtonTexture_Pressed.getHeight());
        playButton_Pressed.flip(false, true);
        
        LikeItemstexture = new Texture(Gdx.files.internal("data/like.png"));
        LikeItemstexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        LikeItems = new TextureRegion(LikeItemstexture, 0, 0, LikeItemstexture.getWidth(),LikeItemstexture.getHeight());
        LikeItems.flip(false, true);
        
        LikeItemstexture_pressed = new Texture(Gdx.files.internal("data/like_pressed.png"));
        LikeItemstexture_pressed.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        LikeItems_pressed = new TextureRegion(LikeItemstexture_pressed, 0, 0, LikeItemstexture_pressed.getWidth(),LikeItemstexture_pressed.getHeight());
        LikeItems_pressed.flip(false, true);
        
        RateUstexture = new Texture(Gdx.files.internal("data/rateus.png"));
        RateUstexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        RateUs = new TextureRegion(RateUstexture, 0, 0, RateUstexture.getWidth(),RateUstexture.getHeight());
        RateUs.flip(false, true);
        
        RateUstexture_pressed = new Texture(Gdx.files.internal("data/rateus_pressed.png"));
        RateUstexture_pressed.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        RateUs_pressed = new TextureRegion(RateUstexture_pressed, 0, 0, RateUstexture_pressed.getWidth(),RateUstexture_pressed.getHeight());
        RateUs_pressed.flip(false, true);
        
        Facebooktexture = new Texture(Gdx.files.internal("data/facebook.png"));
        Facebooktexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Facebook = new TextureRegion(Facebooktexture, 0, 0, Facebooktexture.getWidth(),Facebooktexture.getHeight());
        Facebook.flip(false, true);
        
        Facebooktexture_pressed = new Texture(Gdx.files.internal("data/facebook_pressed.png"));
        Facebooktexture_pressed.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Facebook_pressed = new TextureRegion(Facebooktexture_pressed, 0, 0, Facebooktexture_pressed.getWidth(),Facebooktexture_pressed.getHeight());
        Facebook_pressed.flip(false, true);
        
        Twittertexture = new Texture(Gdx.files.internal("data/twitter.png"));
        Twittertexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        twitter = new TextureRegion(Twittertexture, 0, 0, Twittertexture.getWidth(),Twittertexture.getHeight());
        twitter.flip(false, true);
        
        Twittertexture_pressed = new Texture(Gdx.files.internal("data/twitter_pressed.png"));
        Twittertexture_pressed.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        twitter_pressed = new TextureRegion(Twittertexture_pressed, 0, 0, Twittertexture_pressed.getWidth(),Twittertexture_pressed.getHeight());
        twitter_pressed.flip(false, true);
        
        GooglePlustexture = new Texture(Gdx.files.internal("data/google+.png"));
        GooglePlustexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        googlePlus = new TextureRegion(GooglePlustexture, 0, 0, GooglePlustexture.getWidth(),GooglePlustexture.getHeight());
        googlePlus.flip(false, true);
        
        GooglePlustexture_pressed = new Texture(Gdx.files.internal("data/google+_pressed.png"));
        GooglePlustexture_pressed.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        googlePlus_pressed = new TextureRegion(GooglePlustexture_pressed, 0, 0, GooglePlustexture_pressed.getWidth(),GooglePlustexture_pressed.getHeight());
        googlePlus_pressed.flip(false, true);
        
        Instagramtexture = new Texture(Gdx.files.internal("data/instagram.png"));
        Instagramtexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Instagram = new TextureRegion(Instagramtexture, 0, 0, Instagramtexture.getWidth(),Instagramtexture.getHeight());
        Instagram.flip(false, true);
        
        Instagramtexture_pressed = new Texture(Gdx.files.internal("data/instagram_pressed.png"));
        Instagramtexture_pressed.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Instagram_pressed = new TextureRegion(Instagramtexture_pressed, 0, 0, Instagramtexture_pressed.getWidth(),Instagramtexture_pressed.getHeight());
        Instagram_pressed.flip(false, true);
        
        Tumblertexture = new Texture(Gdx.files.internal("data/tumbler.png"));
        Tumblertexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Tumbler = new TextureRegion(Tumblertexture, 0, 0, Tumblertexture.getWidth(),Tumblertexture.getHeight());
        Tumbler.flip(false, true);
        
        Tumblertexture_pressed = new Texture(Gdx.files.internal("data/tumbler_pressed.png"));
        Tumblertexture_pressed.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Tumbler_pressed = new TextureRegion(Tumblertexture_pressed, 0, 0, Tumblertexture_pressed.getWidth(),Tumblertexture_pressed.getHeight());
        Tumbler_pressed.flip(false, true);
        
        Sharetexture = new Texture(Gdx.files.internal("data/share.png"));
        Sharetexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Share = new TextureRegion(Sharetexture, 0, 0, Sharetexture.getWidth(),Sharetexture.getHeight());
        Share.flip(false, true);
        
        Sharetexture_pressed = new Texture(Gdx.files.internal("data/share_pressed.png"));
        Sharetexture_pressed.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Share_pressed = new TextureRegion(Sharetexture_pressed, 0, 0, Sharetexture_pressed.getWidth(),Sharetexture_pressed.getHeight());
        Share_pressed.flip(false, true);
        
        Settingstexture = new Texture(Gdx.files.internal("data/settings.png"));
        Settingstexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Settings = new TextureRegion(Settingstexture, 0, 0, Settingstexture.getWidth(),Settingstexture.getHeight());
        Settings.flip(false, true);
        
        Settingstexture_pressed = new Texture(Gdx.files.internal("data/settings_pressed.png"));
        Settingstexture_pressed.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Settings_pressed = new TextureRegion(Settingstexture_pressed, 0, 0, Settingstexture_pressed.getWidth(),Settingstexture_pressed.getHeight());
        Settings_pressed.flip(false, true);
        
        SoundOntexture = new Texture(Gdx.files.internal("data/sound_on.png"));
        SoundOntexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Sound_on = new TextureRegion(SoundOntexture, 0, 0, SoundOntexture.getWidth(),SoundOntexture.getHeight());
        Sound_on.flip(false, true);
        
        SoundMutetexture = new Texture(Gdx.files.internal("data/sound_mute.png"));
        SoundMutetexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Sound_mute = new TextureRegion(SoundMutetexture, 0, 0, SoundMutetexture.getWidth(),SoundMutetexture.getHeight());
        Sound_mute.flip(false, true);
        
        // The second argument flips the glyphs vertically so text matches the vertically flipped
        // regions.
        font = new BitmapFont(Gdx.files.internal("data/font.fnt"), true);
        font2 = new BitmapFont(Gdx.files.internal("data/font2.fnt"),true);
        
        // Sounds and music are loaded last; a missing file here throws only after all the textures
        // above have already been created.
        soundDead = Gdx.audio.newSound(Gdx.files.internal("data/dead.mp3"));
        soundBoom = Gdx.audio.newSound(Gdx.files.internal("data/boom.mp3"));
        musicMainMenu = Gdx.audio.newMusic(Gdx.files.internal("data/main_menu.mp3"));
        soundFlapping = Gdx.audio.newSound(Gdx.files.internal("data/flapping.mp3"));
    }
    
    /**
     * Picks a colour with setRandomColors, then reads the five bird images of that colour
     * directly, bypassing the AssetManager. load calls it before building bird1 to birdDead, so
     * these textures must exist by then. With colour index 2, for example, the paths are
     * data/bird2/bird1.png to data/bird2/birddead.png.
     */
    public static void loadBirdTexturesFirstTime(){
        setRandomColors();
        // The colour index becomes part of the folder name, so folders bird0 up to
        // bird(COLORSCOUNT-1) must each hold all five images.
        Birdtexture1 = new Texture(Gdx.files.internal("data/bird"+BirdColorIndex+"/bird1.png"));
        Birdtexture1.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        Birdtexture2 = new Texture(Gdx.files.internal("data/bird"+BirdColorIndex+"/bird2.png"));
        Birdtexture2.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        Birdtexture3 = new Texture(Gdx.files.internal("data/bird"+BirdColorIndex+"/bird3.png"));
        Birdtexture3.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        Birdtexture4 = new Texture(Gdx.files.internal("data/bird"+BirdColorIndex+"/bird4.png"));
        Birdtexture4.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        
        // The dead-bird image comes from the same colour folder, so the bird keeps its colour when
        // it dies.
        BirdDeadtexture = new Texture(Gdx.files.internal("data/bird"+BirdColorIndex+"/birddead.png"));
        BirdDeadtexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
    }
    
    /**
     * Only picks the next colour and queues its five textures, so it returns at once. The images
     * become usable only after oAssetManager has processed the queue, for example through its
     * update or finishLoading calls. ReloadUnmanagedtextures then puts them on screen.
     */
    public static void ChangeBirdColors(){
        // print, not println, so this and the index printed by setRandomColors end up on one line,
        // for example "ChangeBirdColors::START Index = 3".
        System.out.print("ChangeBirdColors::START ");
        // This changes BirdColorIndex right away, so the index now names the new colour while the
        // bird regions still show the old one, until ReloadUnmanagedtextures succeeds.
        setRandomColors();
        // These loader parameters give the managed textures the same Nearest filtering that load
        // sets by hand on the directly read ones.
        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.minFilter = TextureFilter.Nearest;
        param.magFilter = TextureFilter.Nearest;
        
        // Queuing a path the manager already holds from an earlier cycle reuses that entry rather
        // than reading the file again.
        oAssetManager.load("data/bird"+BirdColorIndex+"/bird1.png", Texture.class, param);
        
        oAssetManager.load("data/bird"+BirdColorIndex+"/bird2.png", Texture.class, param);
        
        oAssetManager.load("data/bird"+BirdColorIndex+"/bird3.png", Texture.class, param);
        
        oAssetManager.load("data/bird"+BirdColorIndex+"/bird4.png", Texture.class, param);
        
        // All five paths must be queued, because ReloadUnmanagedtextures swaps only when every one
        // of them is loaded.
        oAssetManager.load("data/bird"+BirdColorIndex+"/birddead.png", Texture.class, param);
        
    }
    
    /**
     * Checks whether the five images for the current BirdColorIndex are all loaded. If so, it
     * points the bird texture fields and the existing bird regions at them. If any one is missing
     * it does nothing, so it can be called repeatedly, for instance every frame, until the load
     * finishes. If ChangeBirdColors runs again first, the check moves to the new colour's paths.
     */
    public static void ReloadUnmanagedtextures(boolean pause){
        // The && chain stops at the first image not yet loaded; swapping only when all five are
        // ready prevents a bird drawn with mixed colours.
        if(oAssetManager.isLoaded("data/bird"+BirdColorIndex+"/bird1.png", Texture.class) && 
                oAssetManager.isLoaded("data/bird"+BirdColorIndex+"/bird2.png", Texture.class) &&
                oAssetManager.isLoaded("data/bird"+BirdColorIndex+"/bird3.png", Texture.class) &&
                oAssetManager.isLoaded("data/bird"+BirdColorIndex+"/bird4.png", Texture.class) &&
                oAssetManager.isLoaded("data/bird"+BirdColorIndex+"/birddead.png", Texture.class)){
            
            // get returns the manager's own instance, so these textures now belong to
            // oAssetManager and are freed when it is disposed.
            Birdtexture1 = oAssetManager.get("data/bird"+BirdColorIndex+"/bird1.png",Texture.class);
            Birdtexture2 = oAssetManager.get("data/bird"+BirdColorIndex+"/bird2.png",Texture.class);
            Birdtexture3 = oAssetManager.get("data/bird"+BirdColorIndex+"/bird3.png",Texture.class);
            Birdtexture4 = oAssetManager.get("data/bird"+BirdColorIndex+"/bird4.png",Texture.class);
            BirdDeadtexture = oAssetManager.get("data/bird"+BirdColorIndex+"/birddead.png",Texture.class);
            // setTexture swaps the image but keeps each region's texture coordinates and vertical
            // flip, so the animation frames and birdDead, which hold these same region objects,
            // show the new colour at once.
            bird1.setTexture(Birdtexture1);
            bird2.setTexture(Birdtexture2);
            bird3.setTexture(Birdtexture3);
            bird4.setTexture(Birdtexture4);
            birdDead.setTexture(BirdDeadtexture);
        }
    }
    
    /**
     * Works like drawing from a bag without putting items back: each index from 0 to COLORSCOUNT-1
     * is picked once before any is picked again. MyConstants.COLORSCOUNT must be above zero, since
     * nextInt(0) throws IllegalArgumentException. Across a refill, the colour picked last in one
     * cycle can be picked first in the next, so the same colour can appear twice in a row.
     */
    private static void setRandomColors(){
        // The list empties only after every colour of a cycle has been taken, so the refill also
        // happens on the very first call.
        if(RemainingColors.size()==0){
            // For example, with a COLORSCOUNT of 3 the list becomes [0, 1, 2].
            for(int i=0;i<MyConstants.COLORSCOUNT;i++){
                RemainingColors.add(i);
            }
        }
        // A new Random per call is enough here, since only one number is drawn from it.
        Random r=new Random();
        // Continuing the example, nextInt(3) returns 0, 1 or 2; if it returns 1, colour 1 is
        // chosen.
        int index=r.nextInt(RemainingColors.size());
        BirdColorIndex = RemainingColors.get(index);
        // index is an int, so this calls remove by position rather than by value; in the example
        // [0, 1, 2] becomes [0, 2]. Boxing it to an Integer would search for that value instead.
        RemainingColors.remove(index);
        // Prints without a newline, completing the line started in ChangeBirdColors.
        System.out.print("Index = "+BirdColorIndex);
    }
    
    /**
     * Frees the GL textures, fonts and audio listed here, then the manager with every asset it
     * loaded; nothing here should be used afterwards. Callers must have run load first, since each
     * field is used without a null check.
     */
    public static void dispose(){
        
        //Dispose normally without Asset Manager the textures that was loaded while this game still running
        Backtexture1.dispose();
        // These fields hold either the textures read directly at start or, after a recolour, the
        // manager's textures.
        Birdtexture1.dispose();
        Birdtexture2.dispose();
        Birdtexture3.dispose();
        Birdtexture4.dispose();
        BirdDeadtexture.dispose();
        Balloontexture.dispose();
        Bombtexture.dispose();
        Tree1texture.dispose();
        Tree2texture.dispose();
        trunktexture.dispose();
        bazookatexture.dispose();
        rockettexture1.dispose();
        rockettexture2.dispose();
        rockettexture3.dispose();        
        
        // The flag set by disposeLogo decides whether the logo was already freed.
        if(!LogoDisposed)
            LogoTexture.dispose();
        
        GameOverTexture.dispose();
        
        font.dispose();
        font2.dispose();
        soundBoom.dispose();
        soundDead.dispose();
        soundFlapping.dispose();
        musicMainMenu.dispose();
        // Disposing the manager frees every texture it loaded, including each colour queued by
        // ChangeBirdColors.
        oAssetManager.dispose();
    }
    
    /**
     * Frees the logo as soon as it is no longer shown, instead of keeping it until dispose. After
     * this call the logo region points at a freed texture and must not be drawn.
     */
    public static void disposeLogo(){
        LogoTexture.dispose();
        // Set after the dispose call so that dispose later skips the logo.
        LogoDisposed=true;
    }
}
