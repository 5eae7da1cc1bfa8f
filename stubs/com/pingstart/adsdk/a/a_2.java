// Stand-in for the ping ad SDK's ad: rating, title, description, icon url and app package.
package com.pingstart.adsdk.a;

public class a_2
{
	private final double rating;
	private final String title;
	private final String description;
	private final String icon;
	private final String packageName;

	public a_2(double rating, String title, String description, String icon, String packageName)
	{
		this.rating = rating;
		this.title = title;
		this.description = description;
		this.icon = icon;
		this.packageName = packageName;
	}

	public double a()
	{
		return rating;
	}

	public String b()
	{
		return title;
	}

	public String c()
	{
		return description;
	}

	public String d()
	{
		return icon;
	}

	public String e()
	{
		return packageName;
	}
}
