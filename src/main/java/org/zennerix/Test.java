/*
 * Shows how a sample header's characters 34 to 39 become the count 10 written as six digits.
 */
package org.zennerix;

public class Test {
	
	public static void main(String[] args) {
		
		String temp = "30CBDT       BBKM       0000009182000001             ";
		                       
                       // replace swaps every occurrence of that substring, not just its place at
                       // 34.
                       String header = temp.replace(temp.substring(34, 40),String.format("%06d", 10));
                       
                       System.out.println(header);
		}

}
