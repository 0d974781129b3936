/*
 * Runs one quiz round on a full-screen canvas. It draws a question wrapped to the screen width,
 * four answer buttons in a two-by-two grid above an ad strip, a growing hangman figure for wrong
 * answers, and a back button in the lower-right corner. Keys and taps move a one-based selection
 * over the answers, with 5 meaning the ad strip while isAsdOn[0] is true; confirming an answer
 * scores it through HighScore and loads the next question through NextQues. Question text and
 * answers come from PQ.AfterSplit, and the question index and high score go through rms_counter
 * under "counter" and "HighScore". The round leaves for the result screen after six wrong answers
 * or at question 16, and for the menu through the right soft key or the back button.
 */
package Templet;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

import src.com.moonglabs.adslib.AdsObserver;

public class GameCanvas extends Canvas implements AdsObserver 
{

    Timer AnimationTimer;
    public MenuCanvas menuCanvas;
    /**
     * Read during field initialisation; the constructor and sizeChanged overwrite both, and
     * sizeChanged also recomputes the answer positions and ghost steps derived from them.
     */
    int screenH = this.getHeight();
    int screenW = this.getWidth();
    /**
     * Placeholder only; paint replaces it with the loaded button image height before any use.
     */
    int OneRadioHight=30;
    static int RadioGap= 3;
    int MaxRadioItem=4;
    static int MaxAnimationItem=6;
    
    ApplicationMidlet AppMidlet;
        
    /**
     * With MaxRadioItem 4 this makes loadImage fill only index 0 of each button array, and paint
     * draws all four buttons from that one image.
     */
    int SameItems=3;
    int StartPosXRadioItem=0;
    int StartTextXPosition=15;
    int StartTextYPosition=4;
    /**
     * Recomputed in each paint; the pointer handlers test taps against the value from the last
     * paint.
     */
    int StartPosYRadioItem=200;
    int TotalQues=15;
    
    static int highscore;
    /**
     * Static, so a score carries over to a new GameCanvas; here only the right soft key and the
     * back tap reset it.
     */
    static int CurrentScore=0;
    boolean isAsdOn[] = {true};
    /**
     * Set by a wrong answer; while true, paint draws the ghost, OK stops advancing and
     * AnimationTimeCount counts.
     */
    boolean AnsSplash=false;
    int selectedRadioMinValue=1;
    int selectedRadioMaxValue;
    
    Image RadioImage[] = new Image[MaxRadioItem];
    Image RadioImageSelected[] = new Image[MaxRadioItem];
    static Image AnimationItem[] = new Image[MaxAnimationItem];
    
    Image ghost;
 
    
    /**
     * One-based: 1 to 4 are the answers in reading order, 5 is the ad strip.
     */
    int selectedRadio=1;
    int y=20;
    int Quizj=0;
    int AnsCorrectWrong;//Contain 1 for corrrect ,0 for false

    int global_x=20,global_x1=(screenW)/2+20;
    Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    Font QuesFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    PrepareQuiz PQ=new PrepareQuiz();
    //Contain option code of perticual field
    static int SelectOptionA=1;
    static int SelectOptionB=0;
    static int SelectOptionC=0;
    static int SelectOptionD=0;
    String QuesText,Quesarray[];
    /**
     * Left edges of the four answer strings; drawAns moves them left to scroll long answers, and
     * any key press puts them back 10% in from their column's left.
     */
    int ans1Xcord=(int)(0.1*screenW),ans2Xcord=(screenW/2)+(int)(0.1*screenW),
    	ans3Xcord=(int)(0.1*screenW),ans4Xcord=(screenW/2)+(int)(0.1*screenW);
    /**
     * Right margin of each answer clip; a 240 px screen gives 24 + 5 = 29 px.
     */
    int ClipWidthFromEnd=(int)(0.1*screenW)+5;
    String Ansarray[]=new String[4];
    int AnimationCountDownTimer=0;

    /**
     * The ghost starts at the bottom edge and each drawAnimationGhost call lifts it by
     * DisplacementInGhostSteps.
     */
    int GhostY=screenH,GhostX;
    int MaxHangmanItemOnScreen=0;
    int DisplacementInGhostSteps=(int)(0.05*screenH);
    
    /**
     * Steps the ghost needs to cross the screen; the constructor and sizeChanged also add the
     * ghost height so it clears the top.
     */
    int GhostTotalTimeOnScreen=screenH/DisplacementInGhostSteps;
    
    /**
     * Screens 240 px high or less push the ad strip 15 px down, partly past the bottom edge;
     * taller screens draw it flush. RadioGap is 3 either way.
     */
    static void AddHeight_Font_MenuGap(int h){
        
        if(h <= 240) // for small screen
        {
            MenuCanvas.AdsHeightDisplacement = 15;            
            RadioGap=3;
                                  
        }
        else
        {
            MenuCanvas.AdsHeightDisplacement = 0;
			
                    
                    RadioGap = 3;
               
            
        }

    }
  
    //Called when screen size is changed
    protected void sizeChanged(int w, int h) 
    {
        
        super.setFullScreenMode(true);
        
        this.screenH = h;
        this.screenW = w;
      
        // loadImage comes first because the ghost height read below needs a loaded ghost, and the
        // button images must be rescaled to the new size.
        loadImage();
         AddHeight_Font_MenuGap(screenH);
                 DisplacementInGhostSteps=(int)(0.05*screenH);
        // Example: height 320 gives steps of 16 px, and with a 40 px ghost the rise takes (320 +
        // 40) / 16 = 22 steps.
        GhostTotalTimeOnScreen=(screenH+ghost.getHeight())/DisplacementInGhostSteps; 
        ClipWidthFromEnd=(int)(0.1*screenW)+5;
        ans1Xcord=(int)(0.1*screenW);
                 ans2Xcord=(screenW/2)+(int)(0.1*screenW);
                 ans3Xcord=(int)(0.1*screenW);
                 ans4Xcord=(screenW/2)+(int)(0.1*screenW);
                 try {
                	 // The shared LoadingCanvas images are rescaled: background to the full
                	 // screen, back button to about 21% of the width and 7.5% of the height, house
                	 // ad to the full width by 50 px. If a load fails, the trace is printed and
                	 // that image and the ones after it keep their earlier size.
                	 LoadingCanvas.background = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"),screenW,screenH);
                	 LoadingCanvas.back = LoadingCanvas.scaleImage(Image.createImage("/res/back.png"),(int)(screenW*0.20833333333333337),(int)(screenH*0.075));
                	 LoadingCanvas.HouseaddImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"),screenW , 50);
                 } catch (IOException ex) {
                         ex.printStackTrace();
                 }
    }
    
        
    public GameCanvas(ApplicationMidlet appMidlet)
    {
        super.setFullScreenMode(true);            
        this.AppMidlet = appMidlet;
         this.screenH=getHeight();
         this.screenW=getWidth();
                 
         // The house ad shows until adsReceived supplies another.
         MenuCanvas.addImg1=LoadingCanvas.HouseaddImg;
         MenuCanvas.addURL1="http://www.gamestudio.example/";
         
        this.loadImage();
        this.AddHeight_Font_MenuGap(screenH);
        this.startTimer();
        this.selectedRadioMinMaxValue();
    	// An empty stored value starts at question 0, and an unparsable one leaves counter
    	// unchanged. A stored index at or past PQ.TotalQues wraps to 0 and is written back before
    	// the first question is split.
    	String str = rms_counter.Get("counter");
    	if(str.length()==0)
    	{PrepareQuiz.counter=0;}
    	else
    	{try{PrepareQuiz.counter = Integer.parseInt(str);}catch (NumberFormatException er) {}
    	}
    	if(PQ.counter>=PQ.TotalQues)
    	{
    		PQ.counter=0;
    	}
    	rms_counter.Set("counter", ""+PQ.counter);
    	PQ.AfterSplit = PQ.SplitAns(PQ.TotalQues);
    	// Read the same way: empty gives 0, and an unparsable value keeps the static value already
    	// held.
    	String str1 = rms_counter.Get("HighScore");
        if(str1.length()==0)
        {
        	highscore=0;
        	
        }
        else
        {
        	try{highscore = Integer.parseInt(str1);}catch (NumberFormatException er) {}
        	
        }
         
    	MaxHangmanItemOnScreen=0;
    	GhostTotalTimeOnScreen=(screenH+ghost.getHeight())/DisplacementInGhostSteps; 
        
    }
    /**
     * With ads on, the selection cycles through 1..5; otherwise through 1..4.
     */
    void selectedRadioMinMaxValue()
    {
            if (isAsdOn[0] == true)
            {
                selectedRadioMaxValue = MaxRadioItem+1;
            }
            else
            {
                selectedRadioMaxValue = MaxRadioItem;
            }
    }
    /**
     * Only images 1 to MaxRadioItem - SameItems are loaded, here just "1.png" and "1s.png", each
     * scaled to half the screen width and an eighth of its height (240 x 320 gives 120 x 40). The
     * six hangman parts keep their file size. Any exception stops loading silently and leaves the
     * remaining entries as they were.
     */
    void loadImage() 
    {      
    	
    	try
		{
		//Loading ghost, radio and hangman images from file
			
		ghost=Image.createImage("/res/hangman/ghost.png");
		for(int i=0;i<(MaxRadioItem-SameItems);i++)
		{
		RadioImage[i] = LoadingCanvas.scaleImage(Image.createImage("/res/quiz3/"+(i+1)+".png"), screenW/2, (int)(screenH*0.125));
		RadioImageSelected[i] = LoadingCanvas.scaleImage(Image.createImage("/res/quiz3/"+(i+1)+"s.png"), screenW/2, (int)(screenH*0.125));
		}
		for(int i=0;i<MaxAnimationItem;i++)
		{
		AnimationItem[i]=Image.createImage("/res/hangman/"+(i+1)+".png");
		}
		   
		}catch(Exception e){}
		
	}
    

    /**
     * The null check creates the timer only once, so repeated calls do not stack tasks; the
     * GameAnimation task first runs after 10 seconds and then every 100 ms.
     */
    void startTimer() 
    {
            if (AnimationTimer == null) 
            {
                    
                    AnimationTimer = new Timer();
                    AnimationTimer.schedule(new GameAnimation(this), 10000, 100);
            }

    }
    void endTimer(){
    }

    
    /**
     * Draws back to front: background, hangman, ad, question, buttons, answers, ghost, back
     * button. Layout values computed here are reused by drawAns and the pointer handlers.
     */
    public void paint(Graphics g) 
    {
       
        g.setColor(255, 255, 255);
        g.fillRect(0,0, screenW, screenH);
        drawBackground(g);
        drawHangman(g);
        try{
		    drawAdd(g);
		    
            }catch(Exception ee){}
        QuesText=PQ.AfterSplit[0];
             
        Quesarray=getTextRows(QuesText, QuesFont,screenW);
         
        OneRadioHight=RadioImage[0].getHeight();
        // Centres one text line on a button: a 40 px button and a 12 px font give 20 - 6 = 14.
        StartTextYPosition=OneRadioHight/2-(QuesFont.getHeight()/2);
        // Stacks two button rows and two gaps above the ad: height 320, a 50 px ad, 40 px buttons
        // and a gap of 3 give 320 - 50 - 80 - 6 = 184.
        StartPosYRadioItem=(screenH)-(MenuCanvas.addImg1.getHeight())-(RadioImage[0].getHeight()*2)-2*RadioGap;
        int RadioYPosition=StartPosYRadioItem;
        int RadioXPosition=StartPosXRadioItem;
        
         g.setColor(255,255,255);
         g.setFont(QuesFont);
         
         // Subtracting the width of the label plus three spaces ends it three space widths before
         // the right edge.
         g.drawString("Ques no: "+PQ.TotalNoOfQues+"/"+TotalQues,(screenW)-QuesFont.stringWidth("Ques no: "+PQ.TotalNoOfQues+"/"+TotalQues+"   ") , 5,0);

        // Question rows start at y 30, below the label, and step by the font height plus 2 px.
        y=30;
        Quizj=0;
        while(Quizj<Quesarray.length)
        {
        g.drawString(Quesarray[Quizj].trim(), 2,y, 0);
        y+=QuesFont.getHeight()+2;
        Quizj++;
        }
        
        // After an even index x moves right by half the screen, and after an odd one it returns to
        // 0; after index 1, y drops by one button plus RadioGap. Button i is highlighted when
        // selectedRadio is i + 1.
        for(int i=0;i<MaxRadioItem;i++)
        {    
            if(selectedRadio==(i+1))
            {
                  g.drawImage(RadioImageSelected[0],RadioXPosition ,RadioYPosition ,Graphics.TOP|Graphics.LEFT);
            }
            else
            {
                g.drawImage(RadioImage[0],RadioXPosition ,RadioYPosition ,Graphics.TOP|Graphics.LEFT);
            }
            if(i%2!=0)
            {
                RadioXPosition=0;
            }
            else
            {
                RadioXPosition+=(screenW/2);
            }
            if(i==1) //for below start+gap+height
            {
                RadioYPosition=RadioYPosition+RadioGap+OneRadioHight;
            }
            
        }
        g.setColor(0, 0, 0);
        drawAns(g);
          if(AnsSplash==true)
        {
            drawAnimationGhost(g);
        }  
         drawBack(g);
             
    }
    // Draws the four answers, scrolling those wider than their box
    void drawAns(Graphics g)
    {
        g.setFont(font);
        // Each clip starts 10% of the screen width into the button and ends ClipWidthFromEnd
        // before its right side. An answer scrolls when ClipWidthFromEnd plus its width exceeds
        // the button width: each call moves it 2 px left, and once its right end passes the clip
        // start it jumps back. On a 240 px screen a 150 px answer gives 29 + 150 > 120, so it
        // scrolls from x 24 until x + 150 < 29.
        g.setClip(StartPosXRadioItem+(int)(0.1*screenW),StartPosYRadioItem,(RadioImage[0].getWidth()-ClipWidthFromEnd),RadioImage[0].getHeight());
    	g.drawString(PQ.AfterSplit[1],ans1Xcord,StartPosYRadioItem+StartTextYPosition,0);
    	if(ClipWidthFromEnd+font.stringWidth(PQ.AfterSplit[1])>RadioImage[0].getWidth())
    	{
    		ans1Xcord-=2;
    		if(ans1Xcord+font.stringWidth(PQ.AfterSplit[1])<ClipWidthFromEnd)
    		{
    			ans1Xcord=(int)(0.1*screenW);
    		}
    	}
    	g.setClip(0,0,screenW,screenH);
    	// The right column's clip starts at half the width plus 10%, and its reset test uses half
    	// the width plus ClipWidthFromEnd.
    	g.setClip((screenW/2)+(int)(0.1*screenW),StartPosYRadioItem,(RadioImage[0].getWidth()-ClipWidthFromEnd),RadioImage[0].getHeight());
    	g.drawString(PQ.AfterSplit[2],ans2Xcord,StartPosYRadioItem+StartTextYPosition,0);
    	if(ClipWidthFromEnd+font.stringWidth(PQ.AfterSplit[2])>RadioImage[0].getWidth())
    	{
    		ans2Xcord-=2;
    		if(ans2Xcord+font.stringWidth(PQ.AfterSplit[2])<(screenW/2)+ClipWidthFromEnd)
    		{
    			ans2Xcord=(screenW/2)+(int)(0.1*screenW);
    		}
    	}
    	
    	g.setClip(0,0,screenW,screenH);
    	// The second row's clip starts one button height lower, while its text also adds RadioGap
    	// to follow the drawn button.
    	g.setClip(StartPosXRadioItem+(int)(0.1*screenW),StartPosYRadioItem+RadioImage[0].getHeight(),(RadioImage[0].getWidth()-ClipWidthFromEnd),RadioImage[0].getHeight());
    	g.drawString(PQ.AfterSplit[3],ans3Xcord,StartPosYRadioItem+StartTextYPosition+RadioGap+OneRadioHight,0);
    	if(ClipWidthFromEnd+font.stringWidth(PQ.AfterSplit[3])>RadioImage[0].getWidth())
    	{
    		ans3Xcord-=2;
    		if(ans3Xcord+font.stringWidth(PQ.AfterSplit[3])<ClipWidthFromEnd)
    		{
    			ans3Xcord=(int)(0.1*screenW);
    		}
    	}
    	g.setClip(0,0,screenW,screenH);
    	g.setClip((screenW/2)+(int)(0.1*screenW),StartPosYRadioItem+RadioImage[0].getHeight(),(RadioImage[0].getWidth()-ClipWidthFromEnd),RadioImage[0].getHeight());
    	g.drawString(PQ.AfterSplit[4],ans4Xcord,StartPosYRadioItem+StartTextYPosition+RadioGap+OneRadioHight,0);
    	if(ClipWidthFromEnd+font.stringWidth(PQ.AfterSplit[4])>RadioImage[0].getWidth())
    	{
    		ans4Xcord-=2;
    		if(ans4Xcord+font.stringWidth(PQ.AfterSplit[4])<(screenW/2)+ClipWidthFromEnd)
    		{
    			ans4Xcord=(screenW/2)+(int)(0.1*screenW);
    		}
    	}
    	// Restoring the full clip lets the ghost and the back button draw anywhere.
    	g.setClip(0,0,screenW,screenH);
    
    }
    
    
    
    
    void drawBack(Graphics g)
    {
            
            // Puts the image's bottom-right corner on the screen's; pointerReleased tests the same
            // rectangle for the back tap.
            g.drawImage(LoadingCanvas.back ,screenW - LoadingCanvas.back.getWidth(),screenH - LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);
            
            			
            
    }
    private void drawBackground(Graphics g) 
    {		
		g.drawImage(LoadingCanvas.background , screenW/2, screenH/2, Graphics.HCENTER|Graphics.VCENTER);
		
    }

    /**
     * When the ad strip is selected, a yellow rectangle is filled 2 px above the ad image so a
     * highlight edge shows. Both are shifted by AdsHeightDisplacement. Exceptions, such as a
     * missing ad image, skip the ad.
     */
    private void drawAdd(Graphics g) 
    {            
        try
        {
            if( selectedRadio ==MaxRadioItem+1)
            {
                g.setColor(246,234,46);
                g.fillRect(0,(screenH)-(MenuCanvas.addImg1.getHeight()) -2 +MenuCanvas.AdsHeightDisplacement,MenuCanvas.addImg1.getWidth(),MenuCanvas.addImg1.getHeight());
            }
            g.drawImage(MenuCanvas.addImg1, 0,(screenH)-(MenuCanvas.addImg1.getHeight())+MenuCanvas.AdsHeightDisplacement, 0);
        }
        catch(Exception e){}
        
    }
    
    /**
     * Every part is drawn at the same top-centre point, so the parts overlay into one figure; with
     * a count of 3, parts 1 to 3 show.
     */
    void drawHangman(Graphics g)
    {
    	for(int i=0;i<MaxHangmanItemOnScreen;i++)
    	{
    	  g.drawImage(AnimationItem[i],screenW/2, 2, Graphics.HCENTER|Graphics.TOP);
    	} 
    	
    }
    
    /**
     * A new random x on each call makes the ghost jitter sideways as it rises, and the range keeps
     * the centred image within the screen width.
     */
    void drawAnimationGhost(Graphics g)
    {
           
            GhostX=random(ghost.getWidth()/2, (screenW-ghost.getWidth()/2));
        	
    	    g.drawImage(ghost, GhostX, GhostY, Graphics.HCENTER|Graphics.TOP);
    	    GhostY-=DisplacementInGhostSteps;
    	    
    }
    
    /**
     * Returns st up to end - 1, so end must exceed st; with st 20, end 220 and a draw of 1234, the
     * result is 20 + 1234 % 200 = 54.
     */
    public int random(int st, int end)
    {
            Random random = new Random();
            int no =Math.abs(random.nextInt());

            return st + (no % (end - st));
    }


    public void mypaint()
    {
        // serviceRepaints makes the paint finish before the caller continues.
        this.repaint();
        this.serviceRepaints();
    }
    
    //
    // Using key press.
    public void keyPresssedMenu(int keyCode)
    {
        
           // Every key press restarts answer scrolling from the left.
           ans1Xcord=(int)(0.1*screenW);
            ans2Xcord=(screenW/2)+ans1Xcord;
            ans3Xcord=ans1Xcord;
            ans4Xcord=(screenW/2)+ans1Xcord;
        switch(keyCode)
        {
            case -7: //right soft key
                HandleRight();
                break;
            case -6: //left soft key
                HandleLeft();
                break;

            // Confirms an answer for selections 1 to 4. Selection 5 opens the ad URL through the
            // midlet's platformRequest, and any failure there is ignored.
            case -5: //select
                if(selectedRadio!=(5))
            	{
            		HandelOKKey();
            	}
            	else
            		{try 
                             {               
                                 AppMidlet.platformRequest (MenuCanvas.addURL1);
                             } 
                             catch (Exception ee) {}                  
                            }
                    break;
            // -4 acts like down and -3 like up, so both key pairs move through the same cycle.
            case -4:
                    HandleDown();
                    break;
            case -3:
                    HandleUp();
                    break;
            case -2: //navigation down
                    HandleDown();
                    break;
            case -1: //navigation up
                    HandleUp();
                    break;
            default:
                    break;
        }
               
    }

    protected void keyPressed(int keyCode)
    {

        // pointerReleased also calls keyPressed with -5 to confirm a tap, so taps and keys share
        // this path.
        keyPresssedMenu(keyCode);
        mypaint();
    }
        
    
        private void HandleUp()
    {
        // Wraps below the first choice: with ads on, 1 goes to 5.
        selectedRadio--;
        
        if(selectedRadio < selectedRadioMinValue)
        {
            selectedRadio = selectedRadioMaxValue;
        }
    }

    private void HandleDown()
    {
        // Wraps past the last choice: with ads on, 5 goes to 1.
        selectedRadio++;
        if (selectedRadio > selectedRadioMaxValue)
        {
            selectedRadio = selectedRadioMinValue;
        }
    }
    private void HandelOKKey()
    {
        // The beep plays on every confirm, but scoring and the next question happen only while
        // AnsSplash is false; the selection then returns to the first answer.
        playFromResource();
        if(AnsSplash==false){
        NextQues();
        selectedRadio=(1);
    	}
    }
    private void HandleLeft()
    {
    }
    private void HandleRight()
    {
    	// Abandons the round: the stored question index moves on so the next round starts on a new
    	// question, then the question number, parts and score are reset before the menu opens.
    	PQ.counter++;
    	rms_counter.Set("counter", ""+PQ.counter);
    	PQ.AfterSplit = PQ.SplitAns(PQ.TotalQues);
    	PQ.TotalNoOfQues=1;
    	MaxHangmanItemOnScreen=0;
    	CurrentScore=0;
    	AppMidlet.StartMenuScreen();
    }
    
    public void NextQues()
    {
        // Scoring comes first because HighScore reads the correct choice from the current
        // question's split. The index wraps at PQ.TotalQues; at question number 16 the number
        // becomes 0 and the result screen opens, and the next question is still split afterwards.
        HighScore();
    	PQ.TotalNoOfQues++;
    	PQ.counter++;
    	if(PQ.counter>=PQ.TotalQues)
    	{
    		PQ.counter=0;
    	}
    	if(PQ.TotalNoOfQues==16)
    	{
    		PQ.TotalNoOfQues=0;
    		AppMidlet.StartResultScreen();
    	}
    	rms_counter.Set("counter", ""+PQ.counter);
    	PQ.AfterSplit = PQ.SplitAns(PQ.TotalQues);
    } 
    
    public void HighScore()
    {
        // Entry 5 of AfterSplit, trimmed, is compared with the one-based selection; a value that
        // is not a number throws NumberFormatException out of this method.
        if(Integer.parseInt(PQ.AfterSplit[5].trim())==selectedRadio)
        {
                CurrentScore++;
                AnsCorrectWrong=1;	
                
        }
        else
        {
            // A wrong answer starts the ghost and adds one hangman part; the sixth part ends the
            // round.
            AnsSplash=true;
            MaxHangmanItemOnScreen++;
            AnsCorrectWrong=0;
        }
        if(MaxHangmanItemOnScreen==MaxAnimationItem)
        {
            BeforeResultAnimation();
        }
        
       if(CurrentScore>highscore)
           {
           highscore=CurrentScore;
           }
       // The high score is stored after every answer, changed or not.
       rms_counter.Set("HighScore", ""+highscore);
    }
    
     void BeforeResultAnimation()
    {
                // NextQues increments the question number right after this returns, so it leaves
                // at 1.
                MaxHangmanItemOnScreen = 0;
                PQ.TotalNoOfQues=0;
                AppMidlet.StartResultScreen();
    
    }
    
    
    

    protected void pointerPressed(int x, int y) 
    {                   
        // Strict bounds and a 2 px band on each side of the middle mean taps on edges or between
        // columns change nothing. The second row starts RadioGap below the first, and any tap
        // below both rows and their gaps selects the ad strip.
        if((x>0 && x<(screenW/2)-2) && (y>(StartPosYRadioItem) && y<(StartPosYRadioItem+RadioImage[0].getHeight())))
        {                
            selectedRadio=1;
        }
        else if((x>(screenW/2)+2 && x<(screenW) ) && (y>(StartPosYRadioItem) && y<(StartPosYRadioItem+RadioImage[0].getHeight()) ))
        {                
            selectedRadio=2;
        }
        else if((x>0 && x<(screenW/2)-2 ) && (y>(StartPosYRadioItem+RadioImage[0].getHeight()+RadioGap) && y<(StartPosYRadioItem+2*RadioImage[0].getHeight())+RadioGap))
        {                                         
            selectedRadio=3;
        }
        else if((x>(screenW/2)+2 && x<(screenW)) && (y>(StartPosYRadioItem+RadioImage[0].getHeight()+RadioGap) && y<(StartPosYRadioItem+2*RadioImage[0].getHeight())+RadioGap ))

        {                
            selectedRadio=4;
        }
        else if((x>0 && x<(screenW)) && (y>(StartPosYRadioItem+(2*RadioImage[0].getHeight())+2*RadioGap) && y<(screenH)))
        {                
            selectedRadio=5;
        }

        mypaint();
    }

    protected void pointerReleased(int x, int y)
    {

        // A release confirms only inside the zone of the choice already selected by the press, so
        // sliding off a button cancels the tap.
        if((x>0 && x<(screenW/2)-2) && (y>(StartPosYRadioItem) && y<(StartPosYRadioItem+RadioImage[0].getHeight())) && (selectedRadio==(1)))
        {                
            keyPressed(-5);
        }
        else if((x>(screenW/2)+2 && x<(screenW)) && (y>(StartPosYRadioItem) && y<(StartPosYRadioItem+RadioImage[0].getHeight()) ) && (selectedRadio == 2))
        {                
            keyPressed(-5);
        }
        else if((x>0 && x<(screenW/2)-2) && (y>(StartPosYRadioItem+RadioImage[0].getHeight()+RadioGap) && y<(StartPosYRadioItem+2*RadioImage[0].getHeight())+RadioGap ) && (selectedRadio==(3)))
        {                
            keyPressed(-5);
        }
        else if((x>(screenW/2)+2 && x<(screenW)) && (y>(StartPosYRadioItem+RadioImage[0].getHeight()+RadioGap) && y<(StartPosYRadioItem+2*RadioImage[0].getHeight())+RadioGap ) && (selectedRadio==(4)))
        {                
            keyPressed(-5);
        }
        else if((((x>0 && x<(screenW)) && (y>(screenH)-(MenuCanvas.addImg1.getHeight()) && y<(screenH)-(LoadingCanvas.back.getHeight()))) || ((x>0 && x<(screenW-LoadingCanvas.back.getWidth())) && (y>(screenH)-(MenuCanvas.addImg1.getHeight()) && y<(screenH)) )) && (selectedRadio==(5)))
        {                
             keyPressed(-5);
        }
        else if((x>screenW-LoadingCanvas.back.getWidth()) && (y>screenH-LoadingCanvas.back.getHeight()) )
    	{
    		PQ.TotalNoOfQues=1;
    		MaxHangmanItemOnScreen=0;
    		CurrentScore=0;
    		AppMidlet.StartMenuScreen();
    	}

        mypaint();
    }
 
    
    protected void pointerDragged(int x, int y) 
    {
    }    

    public void adsReceived(Vector vtr)   
    {
      
        // Element 0 must be an Image or null and element 1 a String; a null image restores the
        // house ad and its URL.
        MenuCanvas.addImg1 = (Image)vtr.elementAt(0);
        MenuCanvas.addURL1 = (String)vtr.elementAt(1);
        
        if(MenuCanvas.addImg1 == null)
        {                                   
            MenuCanvas.addImg1 = LoadingCanvas.HouseaddImg ;
            MenuCanvas.addURL1="http://www.gamestudio.example/";
        }
        mypaint(); 
    }
    
    public void adsReceivedError(int err)
    {
         
        // Falls back to the house ad without repainting, so it appears on the next paint.
        MenuCanvas.addImg1 = LoadingCanvas.HouseaddImg;
        MenuCanvas.addURL1="http://www.gamestudio.example/";
    }
    
    /**
     * Wraps txt into rows no wider than width, splitting on spaces. A token followed by a space
     * and "!" ends its row. Otherwise a token that would push a non-empty row past width starts a
     * new row, and a single token wider than width gets a row of its own, unsplit. With width 100
     * and a 4 px space, tokens of 40 and 50 px share a row at 94, and a third of 30 px would reach
     * 128, so it starts the next row.
     */
    public static String[] getTextRows(String txt, Font font, int width) {
   	 char symbol=' ';
   	 String nextChar="";
   	 String breakMark="!";
            Vector tRows = new Vector();

            StringBuffer currentRowText = new StringBuffer();

            int prevIndex = 0;
            int currIndex = txt.indexOf(symbol);
            
            // A text with no space is one token reaching its end.
            if (currIndex == -1) currIndex = txt.length();

            int rowWidth = 0, tokenWidth = 0;
            int whitespaceWidth = font.stringWidth(" ");

            String token = null;
           
          
            // currIndex is never left at -1, so the loop ends only through the break at the end of
            // txt.
            while (currIndex != -1) {
                    token = txt.substring(prevIndex, currIndex);
                    // The next character is only looked at when at least three characters remain,
                    // otherwise there is no mark.
                    nextChar="";
                    if(currIndex<(txt.length()-3))
                    {
                        nextChar=txt.substring(currIndex+1, currIndex+2);
                    }

                  tokenWidth = font.stringWidth(token);
                  rowWidth += tokenWidth;
                  if (currentRowText.length() > 0) rowWidth += whitespaceWidth;

                  if ((currentRowText.length() > 0 && rowWidth > width)||(breakMark.equalsIgnoreCase(nextChar))) {
                            
                            if(breakMark.equalsIgnoreCase(nextChar))
                            {
                            currentRowText.append(token);
                            }
                            tRows.addElement(currentRowText.toString());
                            currentRowText.setLength(0); // clear row text
                             if(!(breakMark.equalsIgnoreCase(nextChar)))
                             {
                                currentRowText.append(token);
                             }
                            
                            rowWidth = tokenWidth; // rowWidth for only one token
                  }
                  else { // add to rowtext
                    if (currentRowText.length() > 0) currentRowText.append(symbol);

                    currentRowText.append(token);
                  }

                  if (currIndex == txt.length()) {
                            break;    // done
                  }
                  
                  //for the !
                  if(breakMark.equalsIgnoreCase(nextChar))
                  {
                    // Skips both the space and the "!", so the mark never appears in a row.
                    prevIndex = currIndex + 2;
                  }
                  else
                  {
                      prevIndex = currIndex + 1;
                  }
                  
                  currIndex = txt.indexOf(symbol, prevIndex);

                  if (currIndex == -1) {
                            currIndex = txt.length();
                  }
            }

            // The last partial row is flushed here; an empty input gives no row.
            if (currentRowText.length() > 0) {
                  tRows.addElement(currentRowText.toString());
            }

            String[] ret = new String[tRows.size()];
            tRows.copyInto(ret);
           
            return ret;

  }
    /**
     * Counts calls only while AnsSplash is true; nothing here resets the count.
     */
    void AnimationTimeCount()
    {
        if(AnsSplash==true)
        {
            AnimationCountDownTimer++;
        }
        
    }
    /**
     * Opens /beep.wav and starts a new player on each call; a missing file or unsupported audio is
     * ignored and no sound plays.
     */
    private void playFromResource() {

    	try
    	{
    		 InputStream in  = getClass().getResourceAsStream("/beep.wav");
    		 Player P = Manager.createPlayer(in, "audio/x-wav");
    		 P.start();
    	}
    	catch(Exception e)
    	{}
    	}   

}
