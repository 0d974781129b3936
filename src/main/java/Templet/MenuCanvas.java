/*
 * Main full-screen canvas that draws a background, a top and a bottom banner, and either a
 * five-item menu or one of the help, about and disclaimer pages, chosen by Currentscreen. Key and
 * touch events are routed by the same field. On the menu they move or set selectedMenu and act on
 * it with the OK code. On other screens they go to that page object, which can set Currentscreen
 * back to MScreen. Layout, fonts and scaled images are set in the constructor and again in
 * sizeChanged. Banners arrive through adsReceived and adsReceivedError, which fall back to the
 * bundled house image.
 */
package Templet;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AdsObserver;
import src.com.moonglabs.adslib.GetAds;

public class MenuCanvas extends Canvas implements AdsObserver{
    // states to which screen is displayed
    int MScreen = 1;
    int HScreen = 2;
    int AScreen = 3;
    int DScreen = 4;
    int RScreen = 5;
    
    private GetAds getAds=null;
    Timer AnimationTimer;
    int Currentscreen = MScreen;
    int screenH = getHeight();
    int screenW = getWidth();
    
    int OneMenuHight = 30;
    static int MenuGap = 0;
    int MaxMenuItem = 5; // change here for max menu item along with matching strings in data
    int StartPosXMenuItem = screenW/2;
    int StartPosYMenuItem = screenH/2 - ((OneMenuHight* (MaxMenuItem))+(MenuCanvas.MenuGap*(MaxMenuItem-1)))/2;
    
    static String addURL="";
    static String  addURL1="";
    
    /**
     * Selection index: 0 is the top banner, 1 to MaxMenuItem the items, and MaxMenuItem+1 the
     * bottom banner; HandelOKKey, drawAdd and drawMenuItem all depend on this numbering.
     */
    int selectedMenu = 1;
    boolean[] isAsdOn={true,true};  // whether the top and bottom ad banners can be selected
    Vector v=null;
    Vector v1=null;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    
    Image[] MenuImage = new Image[MaxMenuItem];
    Image[] MenuImageSelected = new Image[MaxMenuItem];
    static Image addImg = null;
    static Image addImg1 = null;
    ApplicationMidlet AppMidlet;
    WrapperAd wrapperAd;
    /**
     * Pixels by which the top banner is drawn above y=0 and the bottom one below screenH, partly
     * pushing them off screen; set by AddHeight_Font_MenuGap.
     */
    static int AdsHeightDisplacement =0;
    //Help page
    private final HelpScreen HPage ;
    //About page
    private final Aboutscreen APage  ;
    //Disclamer page
    private final DisclamerScreen DPage ;
    String[][] MenuData = {
                           {"Start", "Disclaimer", "Help", "About","Exit"}
                            };   // in array all items are store from 0 index but display on screen from index 1
   static Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
   static void AddHeight_Font_MenuGap(int h){
       if(h<=240){
           AdsHeightDisplacement = 15;
           MenuGap = 0;
           MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
       }else{
           AdsHeightDisplacement = 0;
           MenuGap = 5;
           MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
       }
   }
   /*Called when the canvas size changes; recomputes layout and rescales images*/
    protected void  sizeChanged (int w, int h){
        // Order matters here: font and gap come first, LoadImage scales the item images to the new
        // size, the item height is read from those images, and only then can the start position be
        // computed.
        setFullScreenMode(true);
        screenH = h;
        screenW = w;
        AddHeight_Font_MenuGap(screenH);
        LoadImage();
        OneMenuHight=MenuImage[0].getHeight();
        // Centres the item block vertically: with screenH 320, item height 40 and gap 5 the block
        // is 5*40+4*5 = 220 high, so the first item starts at 160-110 = 50.
        StartPosYMenuItem = screenH/2 - ((OneMenuHight* (MaxMenuItem))+(MenuGap*(MaxMenuItem-1)))/2;
        StartPosXMenuItem = screenW/2;

        
        HPage.screenH = h;   // for help page
        HPage.screenW = w;
        
        DPage.screenH = h;   // for disclamer page
        DPage.screenW = w;
        
        APage.screenH = h;   // for about page
        APage.screenW = w;
        
        try {
            LoadingCanvas.background=LoadingCanvas.scaleImage(Image.createImage("/res/background.png"),screenW, screenH); 
            // The back image is scaled to about 20.8% of width and 7.5% of height, e.g. 50x24 on a
            // 240x320 screen; the house banner is scaled to full width and 50 pixels high.
            LoadingCanvas.back=LoadingCanvas.scaleImage(Image.createImage("/res/back.png"),(int)(0.20833333333333337*screenW), (int)(.075*screenH));
            LoadingCanvas.HouseaddImg=LoadingCanvas.scaleImage(Image.createImage("/res/add.png"),screenW, 50);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public MenuCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;  
        wrapperAd = new WrapperAd();
        screenH = getHeight();
        screenW = getWidth();
        
        addImg = addImg1 = LoadingCanvas.HouseaddImg;
        addURL1 = "http://www.vendor.example/";
        addURL = "http://www.vendor.example/";
        
        // This canvas is passed as the observer, so banners requested by getAdd come back through
        // adsReceived or adsReceivedError.
        getAds = new GetAds(AppMidlet, "YOUR_AD_APP_ID", getWidth(),getHeight(), this,"other","false");
        getAdd();
        
        //Help page
        HPage = new HelpScreen(this);
        APage = new Aboutscreen(this);
        DPage = new DisclamerScreen(this);
        
        // Runs after the pages are built because LoadImage calls each page's loadImage, and
        // follows the same order as sizeChanged.
        AddHeight_Font_MenuGap(screenH);
        LoadImage();
        OneMenuHight=MenuImage[0].getHeight();
        StartPosYMenuItem = screenH/2 - ((OneMenuHight* (MaxMenuItem))+(MenuGap*(MaxMenuItem-1)))/2;
        StartPosXMenuItem = screenW/2;
        startTimer();
        selectedMenuMinMaxValue();
       
    }
    void selectedMenuMinMaxValue(){
        // With both banners selectable the selection runs from 0 to MaxMenuItem+1, 0 to 6 here; a
        // disabled banner drops its end of the range.
        if(isAsdOn[0])
            selectedMenuMinValue = 0;
        else
            selectedMenuMinValue = 1;
        
        if(isAsdOn[1])
            selectedMenuMaxValue = MaxMenuItem+1;
        else
            selectedMenuMaxValue = MaxMenuItem;
    }
    public void getAdd(){
        getAds.getAdsBannerInThread();
    }
    void LoadImage(){
     try{
            // One scaled pair is shared by every item slot: about 58% of width and an eighth of
            // height, e.g. 140x40 on 240x320. Any exception is ignored.
            Image TempMenuImage = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"),(int)(.58333333333333333*screenW),(int)(.125*screenH));
            Image TempMenuImageSelected = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"),(int)(.58333333333333333*screenW),(int)(.125*screenH));
            for(int i=0;i<MaxMenuItem; i++){
               MenuImage[i] = TempMenuImage;
               MenuImageSelected[i] = TempMenuImageSelected;
            }
            HPage.loadImage();
            APage.loadImage();
            DPage.loadImage();
        }catch(Exception e){
            
        }
    }
    void startTimer(){
        // The null check prevents a second timer; the Animation task first runs after 5 seconds,
        // then every 500 ms.
        if(AnimationTimer == null){
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new Animation(this), 5000,500);            
        }
    }
    void endTimer(){
    }
    public void  paint (Graphics g){
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        drawAdd(g);
        if(Currentscreen == MScreen)
            drawMenuItem(g);
        else if(Currentscreen == HScreen)
            HPage.draw(g);
        else if(Currentscreen == AScreen)
            APage.draw(g);
        else if(Currentscreen == DScreen)
            DPage.draw(g);
        
    }
   private void drawBackground(Graphics g) {
       g.drawImage(LoadingCanvas.background, screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);
       return;
    }
   private void drawAdd(Graphics g){
       try{
                    // The selected banner gets a yellow rectangle drawn before its image: the top
                    // one is 2 pixels taller than the image, leaving a strip below it, and the
                    // bottom one starts 2 pixels above its image.
                    if(selectedMenu==0){
                         g.setColor(246, 234, 46);
                         g.fillRect(0, -AdsHeightDisplacement, addImg.getWidth(), addImg.getHeight()+2);
                    }
                    if(selectedMenu==MaxMenuItem+1){
                            g.setColor(246, 234, 46);
                             g.fillRect(0, (screenH - addImg1.getHeight()-2)+AdsHeightDisplacement, addImg1.getWidth(), addImg1.getHeight());
                    }
             // Any exception, such as from a null banner image, is ignored so the rest of paint
             // still runs.
             g.drawImage(addImg1, 0, (screenH - addImg1.getHeight())+AdsHeightDisplacement,0);
             g.drawImage(addImg, 0, -AdsHeightDisplacement,0);

       }catch(Exception e){
           
       }
    }
    private void drawMenuItem(Graphics g) {
        int menuYPosition = StartPosYMenuItem;
        
        for (int i = 0; i < MaxMenuItem; i++) {
            if (selectedMenu == i+1) {// first item is add item not included in menu so add 1 to it
                
                g.drawImage(MenuImageSelected[i], StartPosXMenuItem, menuYPosition,Graphics.TOP | Graphics.HCENTER);
                g.setFont(MenuFont);
                g.setColor(255, 255, 255);
                g.drawString(MenuData[0][i], (screenW/2), (menuYPosition+MenuImage[0].getHeight()/2-MenuFont.getHeight()/2),
                 Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawImage(MenuImage[i], StartPosXMenuItem, menuYPosition,Graphics.TOP | Graphics.HCENTER);
                g.setFont(MenuFont);
                g.setColor(0, 0, 0);
                g.drawString(MenuData[0][i], (screenW/2), (menuYPosition+MenuImage[0].getHeight()/2-MenuFont.getHeight()/2),
                 Graphics.TOP | Graphics.HCENTER);
                
            }
            menuYPosition = menuYPosition + MenuGap+OneMenuHight;
           
        }
   
    }
    /**
     * serviceRepaints waits until the pending paint has run, so the screen is updated before the
     * caller continues.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }
    
    public void keyPresssedMenu(int keyCode) {
		switch (keyCode) {
                         
                        case -2:
				HandleDown();

				break;
                        case -1:
				HandleUp();

				break;
                        case -6:
				HandleLeft();
			
			break;
                        case -7:
				HandleRight();
			
			break;
                        case -5:

				HandelOKKey();

				break;
 		}
    	
    }
    /**
     * Input goes only to the screen named by Currentscreen, then the canvas repaints so any
     * change, including a switch of screen, shows at once.
     */
    protected void keyPressed(int keyCode) {
        if(Currentscreen == MScreen)
            keyPresssedMenu(keyCode);
        else if(Currentscreen == HScreen)
            HPage.keyPressed(keyCode);
        else if(Currentscreen == AScreen)
            APage.keyPressed(keyCode);
        else if(Currentscreen == DScreen)
            DPage.keyPressed(keyCode);
        mypaint();
    }
    ///////////////// navigation
    private void HandleUp() {
        // Moving past either bound wraps around: with both banners selectable, up from 0 goes to 6
        // and down from 6 goes to 0.
        selectedMenu--; 
        if(selectedMenu<selectedMenuMinValue){
            selectedMenu=selectedMenuMaxValue;
       }
    }

    private void HandleDown() {
        selectedMenu++;
        if(selectedMenu>selectedMenuMaxValue){
            selectedMenu=selectedMenuMinValue;
        }
    }
    private void HandleLeft() {
        
    }
    private void HandleRight() {
        
    }
    //////////////////
    void ShowHelp(){
        Currentscreen = HScreen;
    }
    void ShowAbout(){
            Currentscreen = AScreen;
            
    }
    void ShowDisclamer(){
            Currentscreen = DScreen;
    }
    void ExitApp(){
        // Does not end the application here; it prepares the WrapperAd screen with AdsForm and
        // makes it current.
        wrapperAd.AdsForm(AppMidlet,false);
        Display.getDisplay(AppMidlet).setCurrent(wrapperAd);
    }
    void ShowQuiz(){
         AppMidlet.StartGameScreen();
    }
    private void HandelOKKey(){
            if(selectedMenu == 0){   // for addd
                  try{
                    AppMidlet.platformRequest(addURL);
                 }catch (Exception ee){}
            }else if(selectedMenu == 1){
                ShowQuiz();
            }else if(selectedMenu == 2){
                ShowDisclamer();
            }else if(selectedMenu == 3)
                ShowHelp();
            else if(selectedMenu == 4)
                ShowAbout();
            else if(selectedMenu == 5){
                ExitApp();
            }else if(selectedMenu == 6){
                try{
                    AppMidlet.platformRequest(addURL1);
                }catch (Exception ee){}
            }
    }
    void calculateSelectionitem(int x,int y){
        
        // A tap on the top banner selects 0 and one on the bottom band selects MaxMenuItem+1.
        // Elsewhere the row is (y - start) / (item height + gap) + 1, e.g. y=100 with start 50 and
        // step 45 gives 1+1 = 2, Disclaimer. Integer division truncates toward zero, so a tap
        // between the banner and the first item also gives 1.
        if(y<addImg.getHeight())
            selectedMenu=0;
        else if(y>=(screenH-addImg.getHeight())){
            selectedMenu = MaxMenuItem+1;
            
        }else
            selectedMenu = (((y-StartPosYMenuItem)/(OneMenuHight+MenuGap))+1);
        
    }
    protected void pointerPressed(int x, int y) {
        if(Currentscreen == MScreen)
            calculateSelectionitem(x, y);
        else if(Currentscreen == HScreen)
            HPage.pointerPressed(x, y);
        else if(Currentscreen == AScreen)
            APage.pointerPressed(x, y);
        else if(Currentscreen == DScreen)
            DPage.pointerPressed(x, y);
        mypaint();
    }

    protected void pointerReleased(int x, int y) {
        // On the menu a release simulates -5, so it acts on whatever the preceding press selected.
        if(Currentscreen == MScreen)
            keyPressed(-5);
        else if(Currentscreen == HScreen)
            HPage.pointerReleased(x, y);
        else if(Currentscreen == AScreen)
            APage.pointerReleased(x, y);
        else if(Currentscreen == DScreen)
            DPage.pointerReleased(x, y);
        mypaint();
    }

    protected void pointerDragged(int x, int y) {
            
    }
    
    public void adsReceived(Vector vector){
         System.out.println("Jorel Ads Recived and updated TOP---------------------------------");
        // Both banners take the same image and URL from elements 0 and 1 of the vector; a null
        // image falls back to the house banner and its default URL, checked separately for each
        // slot.
        addImg = (Image)vector.elementAt(0);
        addURL = (String)vector.elementAt(1);
        addImg1 = (Image)vector.elementAt(0);
        addURL1 = (String)vector.elementAt(1);
        if(addImg==null){
            addImg = LoadingCanvas.HouseaddImg;
            addURL="http://www.vendor.example/";
        }
         if(addImg1==null){
            addImg1 = LoadingCanvas.HouseaddImg;
            addURL1 = "http://www.vendor.example/";
        }
        mypaint();
         System.out.println("Jorel Ads Recived and updated-0-------------------------");
    }

    public void adsReceivedError(int i) {
        // Both banners revert to the house image; no repaint is asked for here, so the change
        // shows on the next paint.
        addImg1 = addImg = LoadingCanvas.HouseaddImg;
        addURL="http://www.vendor.example/";
        addURL1="http://www.vendor.example/";
    }

  
    
}
