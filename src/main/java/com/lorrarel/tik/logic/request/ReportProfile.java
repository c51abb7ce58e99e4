/*
 * Public-field holder for a reported profile, written into ReportRequest's JSON body under
 * "profile".
 */
package com.lorrarel.tik.logic.request;

public class ReportProfile
{

    public ReportProfile()
    {
    }

    public String desc;
    public String mid;
    public String name;
    public String oid;
}
