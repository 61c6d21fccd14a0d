/*
 * Reads local files and assets as bytes or text, and turns a configuration XML string into static
 * settings on ZJSDK and a table of ChargeInfo entries in FeeInterface.chargeTable. getfeeIdFromXml
 * first removes a leading UTF-8 byte order mark. It then parses with an anonymous SAX handler. The
 * handler's startElement, characters and endElement share three values: the current tag name, a
 * flag, and the ChargeInfo being built. Each parse that reaches startDocument replaces the table,
 * so entries from an earlier call are dropped.
 */
package zj.sdk.charge;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import zj.sdk.ZJSDK;

public class Util {

	/**
	 * Returns true when the canonical path differs from the absolute one, for example "/a/../b" or
	 * a path through a symbolic link; an IOException while resolving leaves the result false.
	 */
	public static boolean isSymblic(File file) {
		boolean result = false;
		try {

			String canonicalPath = file.getCanonicalPath();
			String absolutePath = file.getAbsolutePath();

			if (!canonicalPath.equals(absolutePath)) {
				result = true;
			}
		} catch (IOException e) {

		}
		return result;
	}

	public static byte[] readWholeFile(String filePath) throws IOException {
		File file = new File(filePath);
		// The length is read once and truncated to int, and the array is filled by a single read
		// call; errors from opening or reading propagate to the caller.
		int length = (int) file.length();
		FileInputStream fis = new FileInputStream(file);
		byte[] ret = new byte[length];
		fis.read(ret);
		fis.close();
		return ret;
	}

	/**
	 * Returns the asset's contents as UTF-8 text, or null when the asset is missing or any read
	 * fails; both streams are closed in finally whatever the outcome.
	 */
	public static String readFile(Context con,String fileName) {
		byte[] buffer = new byte[512];
		ByteArrayOutputStream bos = null;
		InputStream fis = null;
		try {
			fis = con.getAssets().open(fileName);
			bos = new ByteArrayOutputStream();
			int len = 0;
			// read returns -1 only at end of stream, so a zero-length read continues the loop
			// instead of ending it.
			while ((len = fis.read(buffer)) > -1) {
				bos.write(buffer, 0, len);
			}
			return new String(bos.toByteArray(), "utf-8");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {

					e.printStackTrace();
				}
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public static void getfeeIdFromXml(Context con,String xml) {
            String data;
            byte[] ch;
            byte[] byt;
			try{
                data=xml.trim();

                // String.trim does not remove U+FEFF, so a byte order mark at the front survives
                // trimming and is checked here.
                ch=data.getBytes();//字节码中包括请求头中可能存在的错误，先清除

                int start=0;
                // An input that is empty after trimming makes ch[0] throw
                // ArrayIndexOutOfBoundsException, which the outer catch prints before returning.
                if(ch[0]==(byte)0xef&&ch[1]==(byte)0xbb&&ch[2]==(byte)0xbf){

                    start=3;
                    byt=new byte[ch.length-3];

                    Log.v("Util", "文件头有错误");
                }else{

                    byt=new byte[ch.length];
                }

                // Copying begins at start, which is 0 or 3; input that is only a byte order mark
                // gives a 3-byte array, an empty byt and an empty data string below.
                for(int i=start,j=0;i<ch.length;i++)

                {

                         //遍历字节数组，跳过文件头的三个字节
                         //重新对byt数组赋值

                                byt[j]=ch[i];//字符从0开始存入byt

                                j++;

                 }

                data=new String(byt,"utf-8");
                Log.v("Util", "Response.xml=" + data);

                if("".equals(data)){
                	
                	return;
                }
		        ContentHandler handler = new DefaultHandler() {
		            boolean flag = false;
		            String tagName;
		            ChargeInfo one = null;
		            public void startDocument() throws SAXException {
		                    FeeInterface.chargeTable = new Hashtable<String, ChargeInfo>();
		                    System.out.println("--------start----------");


		            }
		            public void endDocument() throws SAXException {
		                    System.out.println("--------end----------");
		            }
		            public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
	            		tagName=localName;
                		Log.w("flag", tagName);
                		// The flag lets characters handle text for any open element except Inf.
                		// endElement clears it, so whitespace between a closing tag and the next
                		// opening tag skips the settings block.
                		if(tagName.equals("Inf")){
                		
                			flag=false;
                		}else{
                			flag=true;
                		}
		            }
		            public void endElement(String uri, String localName, String qName) throws SAXException {
		            	flag=false;
                		// The current ChargeInfo is stored under its own key when an id element
                		// closes; if no id text has created one yet, put throws out of Xml.parse
                		// and loading ends.
                		if(localName.equals("id")){
                			
                		    FeeInterface.chargeTable.put(one.getKey(), one);
                		}
		            }
		            public void characters(char[] ch, int start, int length) throws SAXException {
		            	char[] cc=new char[length];
		            	for(int k=0;k<length;k++){
		            		
		            		cc[k]=ch[k+start];
		            	}
		            	String data=String.valueOf(cc);
		            	try{         
		            		// The three operator switches are checked whatever the flag is, and
		            		// only the exact texts "0" or "1" change them; any other text keeps
		            		// the previous value.
		            		if(tagName.equals("Operators_lt")&&data!=null&&(data.equals("0")||data.equals("1"))){
		            			
		            			 ZJSDK.useLT=data.equals("1");
		            		}else if(tagName.equals("Operators_yd")&&data!=null&&(data.equals("0")||data.equals("1"))){
		            			
		            				ZJSDK.useYD=data.equals("1");
		            		}else if(tagName.equals("Operators_dx")&&data!=null&&(data.equals("0")||data.equals("1"))){
		            			
		            			ZJSDK.useDX=data.equals("1");
		            		}
                    
		            		if(flag){
                    			
                    			System.out.println("###################"+data);
                    			if(tagName.equals("APPID")){
                    				
                    				ZJSDK.APPID=data;	
                    			}else if(tagName.equals("APPKEY")){
                    				
                    				ZJSDK.APPKEY=data;	
                    			}else if(tagName.equals("dxcpid")){
                    				
                    				// Non-numeric text makes parseInt throw; the catch below drops
                    				// only that piece of text, and parsing goes on.
                    				ZJSDK.DX_CPID=Integer.parseInt(data);	
                    			}else if(tagName.equals("SKIN")){
                    				
                    				ZJSDK.skin=Integer.parseInt(data);	
                    			}else if(tagName.equals("lt_appid")){
                    				
                    				ZJSDK.lt_appid=data;	
                    			}else if(tagName.equals("lt_packageType")){
                    				
                    				ZJSDK.lt_packageType=data;	
                    			}else if(tagName.equals("lt_appid")){
                    				
                    				ZJSDK.lt_appid=data;	
                    			}else if(tagName.equals("lt_cpCode")){
                    				
                    				ZJSDK.lt_cpCode=data;	
                    			}else if(tagName.equals("lt_cpId")){
                    				
                    				ZJSDK.lt_cpId=data;	
                    			}else if(tagName.equals("lt_companyName")){
                    				
                    				ZJSDK.lt_companyName=data;	
                    			}else if(tagName.equals("lt_telphone")){
                    				
                    				ZJSDK.lt_telphone=data;	
                    			}else if(tagName.equals("lt_appName")){
                    				
                    				ZJSDK.lt_appName=data;	
                    			}else if(tagName.equals("lt_uid")){
                    				
                    				ZJSDK.lt_uid=data;	
                    			}else if (tagName.equals("id")) {
                    				
                    				// Text under id starts a new ChargeInfo, so the id text must
                    				// come before that charge's field elements; fields seen before
                    				// the first id find one null and are dropped by the catch.
                    				one = new ChargeInfo();	
                    			}else if(tagName.equals("xfeeId")){
                    				
                    			}else{
                    				
                    				// Any tag not listed above, including charge field names, is
                    				// stored on the current ChargeInfo as the pair of tag name and
                    				// text.
                    				one.putValue(tagName, data);
                    			}
		               		}
		            	}catch(Exception e){
		            		
		            		return;
		            	}
		            }
		    	}; 
		    	// Any exception escaping the parse is printed and the method returns without
		    	// rethrowing.
		    	Xml.parse(data, handler);
            } catch (Exception e) {
	                    e.printStackTrace();
	                    return ;
            }
	}
}
