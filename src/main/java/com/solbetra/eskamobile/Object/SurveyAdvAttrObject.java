/*
 * Holds one record that links a QUESTION_ID and a SURVEY_ID to three ATTR values, three matching
 * LABELATTR values and an integer SELECTED, each behind a plain getter and setter. Strings start
 * empty and ints start at zero. No method validates a field or links one field to another.
 */
package com.solbetra.eskamobile.Object;

public class SurveyAdvAttrObject {

	/**
	 * ID is an int while QUESTION_ID and SURVEY_ID are Strings, so code comparing the String
	 * identifiers must use equals rather than ==.
	 */
	private int ID 				= 0;
	public int getID	   						() 									{ return this.ID;				}	
	public void   setID							(int id) 	   						{ this.ID = id; 				}
	
	private String QUESTION_ID 		= "";
	public String getQUESTION_ID	   						() 													{ return this.QUESTION_ID;				}	
	public void   setQUESTION_ID							(String questionId) 	   			{ this.QUESTION_ID = questionId; 				}
	
	private String SURVEY_ID 		= "";
	public String getSURVEY_ID	   						() 													{ return this.SURVEY_ID;				}	
	public void   setSURVEY_ID							(String surveyId) 	   				{ this.SURVEY_ID = surveyId; 				}
	
	/**
	 * Each ATTRn is paired with LABELATTRn only by its name. The class does not require a value
	 * and its label to be set together.
	 */
	private String ATTR1 		= "";
	public String getATTR1	   								() 													{ return this.ATTR1;				}	
	public void   setATTR1									(String value) 	   					{ this.ATTR1 = value; 				}
	
	private String ATTR2 		= "";
	public String getATTR2	   								() 													{ return this.ATTR2;				}	
	public void   setATTR2									(String value) 	   					{ this.ATTR2 = value; 				}
	
	private String ATTR3 		= "";
	public String getATTR3	   								() 													{ return this.ATTR3;				}	
	public void   setATTR3									(String value) 	   					{ this.ATTR3 = value; 				}
	
	private String LABELATTR1 		= "";
	public String getLABELATTR1	   								() 													{ return this.LABELATTR1;				}	
	public void   setLABELATTR1									(String value) 	   					{ this.LABELATTR1 = value; 				}
	
	private String LABELATTR2 		= "";
	public String getLABELATTR2	   								() 													{ return this.LABELATTR2;				}	
	public void   setLABELATTR2									(String value) 	   					{ this.LABELATTR2 = value; 				}
	
	private String LABELATTR3 		= "";
	public String getLABELATTR3	   								() 													{ return this.LABELATTR3;				}	
	public void   setLABELATTR3									(String value) 	   					{ this.LABELATTR3 = value; 				}
	
	private int SELECTED 				= 0;
	public int getSELECTED	   						() 									{ return this.SELECTED;				}	
	public void   setSELECTED							(int value) 	   						{ this.SELECTED = value; 				}
}
