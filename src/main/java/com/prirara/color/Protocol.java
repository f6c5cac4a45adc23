/*
 * Builds the 10-byte frames sent to the device: head 0xAA 0x55, a device byte, mode, key and bar
 * numbers, three colour bytes and a check byte, then scrambles them in place. getAll and
 * mutile_getAll take most values from StaticClass, but they take the colour from colorRGB and the
 * check sum's mode from the mode field, so InitData must run first. spi_getAll builds an SPI setup
 * frame from StaticClass alone. Each builder fills and returns the same all array.
 */
package com.prirara.color;

import com.prirara.staciClass.StaticClass;

public class Protocol {

	//帧头
	private final byte[] frameHead = new byte[]{(byte)0xAA,0x55};
	//协议索引（相当于ID）
	private byte keyValue,keyValue1,keyNumber,keyNum,mode;
	//颜色	
	private byte[] colorRGB = new byte[3];
	private byte[] pix = new byte[2];
	//校验码
	private byte checkValue;
	public byte[] all = new byte[10];
	/**
	 * 无参构造方法
	 */
	public Protocol(){
		super();
		all[0] = frameHead[0];
		all[1] = frameHead[1];
	}
	
	//设置模式
	public void setMode(int m){
		// Values outside 1–3 are ignored and the old mode is kept; setKeyNumber and setKeyNumber1
		// do the same for 1–5 and 1–6.
		if(m<=3&&m>=1)
			this.mode = (byte)m;
	}
	
	//设置和校验
	public void setKeyNumber(int j){
		if(j<=5&&j>=1)
			this.keyNumber = (byte)j;
	}

	//设置和校验
	public void setKeyNumber1(int j){
		if(j<=6&&j>=1)
			this.keyNum = (byte)j;
	}
	
	//设置协议向量
	public void setKeyValue(int j){
		this.keyValue = (byte)j;
	}
		
	public void setKeyValue1(int j){
		this.keyValue1 = (byte)j;
	}
		
	//设置颜色
	public void setColorRGB(int r,int g,int b){
		colorRGB[0] = (byte)r;
		colorRGB[1] = (byte)g;
		colorRGB[2] = (byte)b;
	}
	
			//设置渐变数
	public void setpix(int p){
		
		pix[0] = (byte)p;
		pix[1] = (byte)p;
	}

	
	//获取帧头
	public byte[] getFrameHead(){
		return this.frameHead;
	}
	
		//获取模式
	public byte getMode(){
		return this.mode;
	}
	//获取端口号
	public byte getServerPort(){
	
		return 0x00;
	}
	
	//获取和校验系数
	public byte getKeyNumber(){
		return this.keyNumber;
	}
	
		//获取和校验系数
	public byte getKeyNumber1(){
		return this.keyNum;
	}
	//获取协议向量
	public byte getKeyValue(){
		return this.keyValue;
	}
	public byte getKeyValue1(){
		return this.keyValue1;
	}
	//获取校验码
	public byte getCheckValue(){
		return this.checkValue;
	}
	
	//获取颜色
	public byte[] getColorRGB(){
		return this.colorRGB;
	}
		//获取渐变数
	public byte[] getpix(){
		return this.pix;
	}
	
	//获取发送的字节数组
	public byte[] getAll(){
		// The check sums StaticClass.red, green and blue, while bytes 6–8 come from colorRGB, so
		// both must hold the same colour for the check to match.
		getCurCheckValue(StaticClass.bar_No, StaticClass.red, StaticClass.green, StaticClass.blue, StaticClass.Key_Num);
		// Every byte is rewritten before exchangeBytes, so a repeated call never scrambles an
		// already scrambled frame.
		all[0] = frameHead[0];
		all[1] = frameHead[1];
		all[2] = 0x00;
		all[3] = (byte)StaticClass.mode;
		all[4] = (byte)StaticClass.Key_Num;
		all[5] = (byte)StaticClass.bar_No;
		all[6] = colorRGB[0];
		all[7] = colorRGB[1];
		all[8] = colorRGB[2];
		all[9] = checkValue;				
		exchangeBytes(all);
		return this.all;
	}
	
	// 获取发送的字节数组
	public byte[] mutile_getAll() {
		// The device byte is in this frame, so it counts in the check byte too.
		getCurCheckValue(StaticClass.bar_No + StaticClass.send_device_num, StaticClass.red, StaticClass.green,
				StaticClass.blue, StaticClass.Key_Num);
		all[0] = frameHead[0];
		all[1] = frameHead[1];
		all[2] = (byte) StaticClass.send_device_num;
		all[3] = (byte) StaticClass.mode;
		all[4] = (byte) StaticClass.Key_Num;
		all[5] = (byte) StaticClass.bar_No;
		all[6] = colorRGB[0];
		all[7] = colorRGB[1];
		all[8] = colorRGB[2];
		all[9] = checkValue;
		exchangeBytes(all);
		return this.all;
	}
	
	// 获取发送的字节数组
	public byte[] spi_getAll(){
		all[0] = frameHead[0];
		all[1] = frameHead[1];
		all[2] = (byte)(0x81);
		all[3] =(byte)StaticClass.SPIicType;
		// SetupSpiEditValue is sent high byte first: 300 = 0x012C gives 0x01, then 0x2C.
		all[4] =(byte)(StaticClass.SetupSpiEditValue>>8);
		all[5] =(byte)(StaticClass.SetupSpiEditValue);
		all[6] =(byte)StaticClass.Key_Num1;
		all[7] = (byte)StaticClass.bar_No1;           
		all[8] = (byte)StaticClass.SpiSequence;
		// This frame carries no mode or colour: its check byte sums the bytes above, with the
		// same rule as getCurCheckValue.
		int cv = 0;
		for(int i=0;i<9;i++)
			cv += all[i] & 0xff;
		cv %= 0xff;
		checkValue = (byte)(cv==0?0xff:cv);
		all[9] = checkValue;
		exchangeBytes(all);
		return this.all;
	}
	
	
	//计算和校验码
	public byte getCurCheckValue(int keyValue,int r,int g,int b,int keyNumber){
		//对所有数求和
		byte curCV;
		// Adding 0xff leaves the remainder unchanged, but an all-zero input then sums to 255, and
		// its remainder 0 becomes 0xff. Example: keyValue 1, colour 0,0,0, mode 1 and keyNumber 1
		// sum to 258, which gives check 3. A sum of exactly zero returns 0 and leaves checkValue
		// as it was.
		int cv = keyValue+(0x00ff)+r+g+b+mode+keyNumber;
		if(cv==0){
			curCV = (byte)cv;
		}else{
			//和校验
			int mod = 0x00ff;
			cv%=mod;
			cv = cv==0?mod:cv;
			checkValue = (byte)cv;
			curCV = checkValue;			
		}			
		return curCV;
	}
	
	//4bit为一组，16进制数交换高低位
	private void exchangeInt(int[] circleIntArray){
		// Swaps the first value's low nibble with the second value's high nibble, so (0xAA, 0x03)
		// becomes (0xA0, 0xA3). The masks drop the sign bits that widening a byte adds, and
		// applying the swap twice restores both bytes.
		int circleValue1 = circleIntArray[0];
		int circleValue2 = circleIntArray[1];
		//向左移动4位
		int a = circleValue1 & 0xf0;
		int b = circleValue1 & 0x0f;
		b = b << 4;
		//向右移动4位
		int c = circleValue2 & 0xf0;
		int d = circleValue2 & 0x0f;
		c = c >> 4;
		//重新组合
		int extractIntValue1 = a+c;
		int extractIntValue2 = b+d;
		circleIntArray[0] = extractIntValue1;
		circleIntArray[1] = extractIntValue2;
	}
	
	//交换码
	private void exchangeBytes(byte[] circlebyteArray){
		if(circlebyteArray.length==10){
			int[] circle_int = new int[2];
			//从头向尾推进
			for(int i=0;i<5;i++){
				circle_int[0] = circlebyteArray[i];
				circle_int[1] = circlebyteArray[9-i];
				exchangeInt(circle_int);
				circlebyteArray[i] = (byte)circle_int[0];
				circlebyteArray[9-i] = (byte)circle_int[1];
			}
	
		}	
	}
	
	public void InitData(int r,int g,int b){
		this.mode = (byte)StaticClass.mode;
		this.colorRGB[0] = (byte)r;
		this.colorRGB[1] = (byte)g;
		this.colorRGB[2] = (byte)b;
		this.keyNumber  = (byte)StaticClass.Key_Num ;
		this.keyValue   = (byte)StaticClass.bar_No;
		this.keyNum  = (byte)StaticClass.Key_Num1 ;
		this.keyValue1   = (byte)StaticClass.bar_No1;
	}
	
	/**
	 * Copies the last built, scrambled frame into ch, which needs at least 10 slots; negative
	 * bytes sign-extend, so 0xAA becomes char 0xFFAA.
	 */
	public void GetCh(char[] ch){
		for (int i=0;i<10;i++){
			ch[i] = (char)this.all[i];
		}
	}

}
