/*
 * Plain holder for three device build strings (OS release, model, manufacturer) that
 * DeviceUtils.getDeviceInfo fills from android.os.Build. There are no checks, so each getter
 * returns whatever its setter last stored, and null before any set.
 */
package com.quararex.utils;

public class DeviceInfo 
{
	private String RoBuildVersionRelease;	// get os version, like "4.0.3"
	private String RoProductModel;			// get model
	private String RoProductManufacturer;	// get manufacturer
	
	public String getRoBuildVersionRelease() 
	{
		return RoBuildVersionRelease;
	}
	
	public void setRoBuildVersionRelease(String roBuildVersionRelease) 
	{
		this.RoBuildVersionRelease = roBuildVersionRelease;
	}
	
	public String getRoProductModel() 
	{
		return RoProductModel;
	}
	
	public void setRoProductModel(String roProductModel) 
	{
		this.RoProductModel = roProductModel;
	}
	
	public String getRoProductManufacturer() 
	{
		return RoProductManufacturer;
	}
	
	public void setRoProductManufacturer(String roProductManufacturer) 
	{
		this.RoProductManufacturer = roProductManufacturer;
	}
}
