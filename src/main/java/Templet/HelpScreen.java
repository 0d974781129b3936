/*
 * Draws a help page of word-wrapped text between the top and bottom banners owned by the shared
 * MenuCanvas, plus a back image and two highlight strips. It turns key and touch input into either
 * opening the bottom banner's URL or returning to the menu. Each draw re-wraps the text with
 * getTextRows. On screens shorter than 240 pixels it also moves a scroll offset held in
 * ReduceHieghtBy, so repeated repaints scroll the text upward and then restart it lower down.
 * Screen state lives in MenuCanvas, and this class changes screens only by writing
 * menuCanvas.Currentscreen.
 */
package Templet;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen {
    public MenuCanvas menuCanvas;
    int screenH ;
    int screenW ;
    
    int Helpj;
    int Helpy; 
    
    /**
     * Scroll offset in pixels, subtracted from the first row's y on short screens; it grows by 5
     * per draw while the text overflows and turns negative once the end is visible.
     */
    int ReduceHieghtBy = 0;
    // '!' marks a forced line break for getTextRows
    String HelpText = "How to use application : !1. Launch application by clicking the app ico n."
    +" ! 2. Select Start Game to begi n. " +
                "! 3. Choose correct answer using arrow ke y. ! 4. Press OK"
    +" key to select ans.";
     String[] Helparray;
    Font HelpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    
    public HelpScreen(MenuCanvas menuCanvas ) {
        this.menuCanvas = menuCanvas;
        screenH = menuCanvas.getHeight();
        screenW = menuCanvas.getWidth();
        
    }

    void draw(Graphics g){
        
        screenH = menuCanvas.getHeight();
        screenW = menuCanvas.getWidth();
        
        g.setColor(255, 255, 255);
        Helparray = getTextRows(HelpText,HelpFont, screenW);
        if(screenH<240){
        Helpy = (menuCanvas.addImg.getHeight()+5)-ReduceHieghtBy;
        Helpj = 0;
        g.setFont(HelpFont);
        // Clips drawing to the band that starts 5 pixels below the top banner and stops the banner
        // height plus 5 short of the bottom, so scrolled rows are cut off instead of painting over
        // the banners.
        g.setClip(0, menuCanvas.addImg.getHeight()+5, screenW,screenH-(menuCanvas.addImg.getHeight()*2)-10);
        while (Helpj < Helparray.length) { 
            g.drawString(Helparray[Helpj], 2, Helpy, 0); 
            Helpy+=HelpFont.getHeight();
            Helpj++;
            
        }
        
        // After the loop Helpy is the y just below the last row; while one more line would reach
        // into the bottom banner, the offset grows so the next repaint draws everything 5 pixels
        // higher.
        if(Helpy+HelpFont.getHeight()>(screenH-menuCanvas.addImg.getHeight())){    // if helps text height exceed scren height then move up text
            ReduceHieghtBy +=5;
        }
        
        if(Helpy+HelpFont.getHeight()<=(screenH-menuCanvas.addImg.getHeight())){ // when text reach end then reset
        // Once the end fits, the text restarts below its normal top: with screenH 220 and a
        // 50-pixel banner the offset is -220+110 = -110, so the first row is drawn at 55+110 =
        // 165.
        ReduceHieghtBy = -(screenH)+((menuCanvas.addImg.getHeight()+5)*2);
        
        }
        // Restores the full clip so the back image and strips drawn next are not cut off.
        g.setClip(0, 0, screenW, screenH);
        }else{
            Helpy =  menuCanvas.addImg.getHeight()+5;
        Helpj = 0;
        g.setFont(HelpFont);
        while (Helpj < Helparray.length) {
            g.drawString(Helparray[Helpj], 2,Helpy , 0);
            Helpy+=HelpFont.getHeight();
            Helpj++;
        }
        }
        drawBack(g);
        drawAdd(g);
    }
    
    private void drawAdd(Graphics g) {
        try {
            if (menuCanvas.addImg != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, menuCanvas.addImg.getHeight()-menuCanvas.AdsHeightDisplacement, screenW, 2);
            }
            if (menuCanvas.addImg1 != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, (screenH - menuCanvas.addImg1.getHeight()-2)+menuCanvas.AdsHeightDisplacement, screenW, 2);
            }

        } catch (Exception e) {
        }
    }
  void drawBack(Graphics g){
    g.drawImage((LoadingCanvas.back), (screenW-LoadingCanvas.back.getWidth()), (screenH-LoadingCanvas.back.getHeight()), Graphics.TOP | Graphics.LEFT);
  }
  
  void loadImage(){
      
  }

            
 /**
  * Only -5, which opens the bottom banner's URL, and -7, which returns to the menu, have effects
  * here; MenuCanvas repaints after this returns.
  */
 protected void keyPressed(int keyCode) {
		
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
 	private void HandleUp() {

	}

	private void HandleDown() {

	}

	private void HandelOKKey() {
        try{
            menuCanvas.AppMidlet.platformRequest(menuCanvas.addURL1);
        }catch (Exception ee){
            
        }
    }
	private void HandleLeft() {

	}

	private void HandleRight() {
            menuCanvas.Currentscreen = menuCanvas.MScreen;
	}
   void calculateSelectionitem(int x,int y){
        
        if(y<menuCanvas.addImg.getHeight()){
            
        }else if(y>=(screenH-menuCanvas.addImg.getHeight())){
            
        }
        
    }
    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    protected void pointerReleased(int x, int y) {
        // Taps are tested in order: the bottom band above the back image, the bottom band left of
        // it, then the top banner, each opening addURL1 through the -5 handler; only a tap that
        // misses all three and falls inside the back image's box returns to the menu.
        if((x>0 && x<screenW)&&(y>(screenH-menuCanvas.addImg.getHeight())&&y<(screenH-LoadingCanvas.back.getHeight())))
            keyPressed(-5);
        else if((x>0 && x<(screenW-LoadingCanvas.back.getWidth()))&&(y>(screenH-menuCanvas.addImg.getHeight())&&y<screenH))
            keyPressed(-5);
        else if((x>0 && x<(screenW))&&(y>0&&y<menuCanvas.addImg.getHeight())){
            
                        keyPressed(-5);
        }else
            
       
        if((x>(screenW-LoadingCanvas.back.getWidth()))&&(y>(screenH-LoadingCanvas.back.getHeight())))
            menuCanvas.Currentscreen = menuCanvas.MScreen;
            
    }

    protected void pointerDragged(int x, int y) {
            
    }
    /**
     * Splits str at spaces and packs words into rows no wider than lineWidth; a word followed by a
     * space and then '!' closes its row. A lone word wider than lineWidth still gets its own row,
     * because overflow is tested only on a non-empty row. An empty string gives an empty array.
     * Example: in "ab !cd" the word "ab" is followed by '!', so "ab" is emitted, scanning resumes
     * after the '!', and "cd" becomes the last row.
     */
    public static String[] getTextRows(String str, Font font, int lineWidth) {
    char breakchar = ' '; 
    
    String breakMark = "!";  
    Vector vector = new Vector(); 
    StringBuffer oneline = new StringBuffer(); 
    int currentCharIndex = 0; 
    int previousCharIndex = 0;  
    String nextChar = ""; 
     
    
     currentCharIndex=str.indexOf(breakchar); 
    currentCharIndex = (currentCharIndex<0)?str.length():currentCharIndex;
    int oneLineWidth = 0; 
    int currentWordWidth = 0; 
    int spaceWidth = font.stringWidth(" "); 
    String currentWord = null; 
    
    
    while(currentCharIndex!= -1 ) 
     {
     currentWord=str.substring(previousCharIndex, currentCharIndex); 
          
       nextChar = "";
       // The following character is read only when the space lies more than three characters from
       // the end, so a '!' within the last three characters is not treated as a break.
       if(currentCharIndex<(str.length()-3))
       nextChar = (str.substring(currentCharIndex+1,currentCharIndex+2));
       currentWordWidth = font.stringWidth(currentWord ); 
       oneLineWidth += currentWordWidth; 
       if(oneline.length() > 0){oneLineWidth+=spaceWidth;}
       
             if ((oneline.length() > 0 && oneLineWidth > lineWidth)||(breakMark.equalsIgnoreCase(nextChar)) )  
      {
                 
           
           if(breakMark.equalsIgnoreCase(nextChar)){
          oneline.append(currentWord );      
           }
           vector.addElement(oneline.toString()); 
      oneline.setLength(0);   
          if(!breakMark.equalsIgnoreCase(nextChar)){
        oneline.append(currentWord );
       
          }
       oneLineWidth = currentWordWidth;  
              
      } 
             else
             { 
                 
     if(oneline.length() > 0)
     {
       oneline.append(breakchar); 
     } 
     oneline.append(currentWord );
      
       } 
       if(currentCharIndex==str.length()){
       break;
       }
       
      if(breakMark.equalsIgnoreCase(nextChar)){
         // Stepping two characters skips both the space and the '!', so this mark does not appear
         // in a row.
         previousCharIndex = currentCharIndex+2; 
      }else{
         previousCharIndex = currentCharIndex+1; 
      }   
      currentCharIndex=str.indexOf(breakchar,previousCharIndex ); 
      currentCharIndex = (currentCharIndex<0)?str.length():currentCharIndex;
      
     }  
   
     if(oneline.length() > 0) //else avoid this so that single, empty line doesn't come  
     { 
        vector.addElement(oneline.toString()); 
     } 
   
    String[] ret = new String[vector.size()];  
    vector.copyInto(ret); 
   
    return ret; 
  
 } 


}
