/*
 * Holds one broker record as a mutable bean, with fields running from login and contact data
 * through grade, review state and invitation codes. It extends MyBatis-Plus's ActiveRecord Model,
 * so an instance can insert, select, update or delete itself. The by-key operations read the key
 * through pkVal(), which returns id. Every field is read and written through plain accessors with
 * no checks, so any field may be null until it is set.
 */
package com.alravio.product.pojo;

import com.baomidou.mybatisplus.activerecord.Model;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 经纪人表
 * </p>
 *
 */
public class BrokerPojo extends Model<BrokerPojo> {

    /**
     * Model is Serializable, so a fixed version id keeps already-serialized brokers readable after
     * compatible field changes, as long as this number itself stays the same.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * Primary key, kept as a String; pkVal() hands it to the Model's by-id calls such as
	 * updateById, so it must be set before those are used.
	 */
	private String id;
	private String brokerCode;
	/**
	 * 自媒体服务ID
	 */
	private String markserviceId;
	/**
	 * 自媒体服务入驻店铺名称
	 */
	private String markserviceName;
	/**
	 * 密码
	 */
	private String password;
    /**
     * 手机号
     */
	private String mobile;
	/**
	 * 性别
	 */
	private Integer gender;
	/**
	 * 月/日
	 */
	private String birthday;
	/**
	 * 入驻手机号
	 */
	private String regMobile;
	/**
	 * 关联微信openId多个逗号隔开
	 */
	private String pinCodes;
	/**
	 * 昵称
	 */
	private String nickName;
	/**
	 * 真实姓名
	 */
	private String name;
	/**
	 * 头像
	 */
	private String headImg;
	/**
	 * N1初试身手年收入1万以下N2睿智新秀年收入1～3万（含3万）N3飞跃提升年收入3～5万（含5万）N4金牌攻坚年收入5～10万（含10万）N5钻石精英年收入10～15万（含15万）N6皇冠霸主年收入15～20万（含20万）N7王牌贵族年收入20万以上
	 */
	private String brokeGrade;
	/**
	 * 服务类型
	 */
	private String brokerClass;
	/**
	 * 经纪人角色
	 */
	private String brokeRole;
	/**
	 * 注册时间
	 */
	private Date regTime;
	/**
	 * APP注册时间
	 */
	private Date appRegTime;
	/**
	 * 简介
	 */
	private String individual;
	/**
	 * 从事保险公司
	 */
	private String companyName;
	/**
	 * 从事保险年限
	 */
	private String companyPro;
	/**
	 * 从事保险年限证明
	 */
	private String personImgs;
	/**
	 * 微信号
	 */
	private String wechat;
	/**
	 * 更新时间
	 */
	private String updateTime;
	/**
	 * 认证时间
	 */
	private Date authentTime;
	/**
	 * 更新人id
	 */
	private Integer updateId;
	/**
	 * 0普通经纪人，1大V经纪人
	 */
	private Integer brokerType;
	/**
	 * 状态 -1审核不通过，0未审核，1通过审核
	 */
	private Integer state;
	/**
	 * 来源 0后台录入，1用户注册
	 */
	private Integer dataSource;
	/**
	 * 所获荣誉多个逗号隔开
	 */
	private String honour;
	/**
	 * 管理员可以关联业务员
	 */
	private Integer insId;
	/**
	 * 邀请人邀请码
	 */
	private String inviterCode;
	/**
	 * 0未删除，1已删除
	 */
	private Integer isDel;
	/**
	 * 明信片id
	 */
	private String postcardCode;
	/**
	 * 邀请码
	 */
	private String invite;
	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 填写邀请码时间
	 */
	private Date inviterCodeTime;

	/**
	 * The accessors below are plain field reads and writes with no validation or copying; a Date
	 * getter returns the same mutable object its setter received, so changing that object changes
	 * this broker too.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBrokerCode() {
		return brokerCode;
	}

	public void setBrokerCode(String brokerCode) {
		this.brokerCode = brokerCode;
	}

	public String getMarkserviceId() {
		return markserviceId;
	}

	public void setMarkserviceId(String markserviceId) {
		this.markserviceId = markserviceId;
	}

	public String getMarkserviceName() {
		return markserviceName;
	}

	public void setMarkserviceName(String markserviceName) {
		this.markserviceName = markserviceName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getRegMobile() {
		return regMobile;
	}

	public void setRegMobile(String regMobile) {
		this.regMobile = regMobile;
	}

	/**
	 * Returns the whole comma-joined list as one string; callers split it on commas themselves,
	 * and adding an openId means appending to this text and passing the result to setPinCodes.
	 */
	public String getPinCodes() {
		return pinCodes;
	}

	public void setPinCodes(String pinCodes) {
		this.pinCodes = pinCodes;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public String getBrokeGrade() {
		return brokeGrade;
	}

	public void setBrokeGrade(String brokeGrade) {
		this.brokeGrade = brokeGrade;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	/**
	 * The birthday is stored and returned as text rather than a Date, so callers parse it
	 * themselves, and no year can be read from it.
	 */
	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getBrokeRole() {
		return brokeRole;
	}

	public void setBrokeRole(String brokeRole) {
		this.brokeRole = brokeRole;
	}

	public Date getRegTime() {
		return regTime;
	}

	public void setRegTime(Date regTime) {
		this.regTime = regTime;
	}

	public Date getAppRegTime() {
		return appRegTime;
	}

	public void setAppRegTime(Date appRegTime) {
		this.appRegTime = appRegTime;
	}

	public String getIndividual() {
		return individual;
	}

	public void setIndividual(String individual) {
		this.individual = individual;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyPro() {
		return companyPro;
	}

	public void setCompanyPro(String companyPro) {
		this.companyPro = companyPro;
	}

	/**
	 * Unlike regTime, appRegTime and authentTime, the update time is a String, so it comes back in
	 * whatever text form was stored and is never handled as a date here.
	 */
	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public Integer getUpdateId() {
		return updateId;
	}

	public void setUpdateId(Integer updateId) {
		this.updateId = updateId;
	}

	public Integer getBrokerType() {
		return brokerType;
	}

	public void setBrokerType(Integer brokerType) {
		this.brokerType = brokerType;
	}

	public String getPersonImgs() {
		return personImgs;
	}

	public void setPersonImgs(String personImgs) {
		this.personImgs = personImgs;
	}

	public String getWechat() {
		return wechat;
	}

	public void setWechat(String wechat) {
		this.wechat = wechat;
	}

	/**
	 * A null state is distinct from 0, and the boxed Integer keeps that difference, so callers
	 * must test for null before comparing it with a number.
	 */
	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public Integer getDataSource() {
		return dataSource;
	}

	public void setDataSource(Integer dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * Returns the raw flag; nothing in this class filters out brokers marked as deleted, so
	 * readers must check the flag themselves.
	 */
	public Integer getIsDel() {
		return isDel;
	}

	public void setIsDel(Integer isDel) {
		this.isDel = isDel;
	}

	public String getHonour() {
		return honour;
	}

	public void setHonour(String honour) {
		this.honour = honour;
	}

	public Integer getInsId() {
		return insId;
	}

	public void setInsId(Integer insId) {
		this.insId = insId;
	}

	public String getPostcardCode() {
		return postcardCode;
	}

	public void setPostcardCode(String postcardCode) {
		this.postcardCode = postcardCode;
	}

	public String getInviterCode() {
		return inviterCode;
	}

	public void setInviterCode(String inviterCode) {
		this.inviterCode = inviterCode;
	}

	public String getBrokerClass() {
		return brokerClass;
	}

	public void setBrokerClass(String brokerClass) {
		this.brokerClass = brokerClass;
	}

	public String getInvite() {
		return invite;
	}

	public void setInvite(String invite) {
		this.invite = invite;
	}

	public Date getAuthentTime() {
		return authentTime;
	}
	
	public void setAuthentTime(Date authentTime) {
    	this.authentTime = authentTime;
    }

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Date getInviterCodeTime() {
		return inviterCodeTime;
	}

	public void setInviterCodeTime(Date inviterCodeTime) {
		this.inviterCodeTime = inviterCodeTime;
	}

	/**
	 * Gives MyBatis-Plus the primary key value for this row; it returns id unchanged, and null if
	 * id was never set.
	 */
	@Override
    protected Serializable pkVal() {
        return id;
    }

    /**
     * Null fields, including a null password, print as the word null, while a password of any set
     * value, even an empty one, prints as six asterisks.
     */
    @Override
    public String toString() {
        // The label reads TbBroker, not BrokerPojo, and only some fields are listed:
        // markserviceName, gender, birthday, companyName, personImgs, wechat, honour, insId,
        // inviterCode, isDel, postcardCode, brokerClass, dataSource and inviterCodeTime are left
        // out. Each entry starts with a comma, so the text begins "TbBroker{, id=". The password is
        // masked, so logging a broker never writes it out.
        return "TbBroker{" +
        ", id=" + id +
        ", brokerCode=" + brokerCode +
        ", markserviceId=" + markserviceId +
        ", password=" + (password == null ? null : "******") +
        ", mobile=" + mobile +
        ", regMobile=" + regMobile +
        ", pinCodes=" + pinCodes +
        ", nickName=" + nickName +
        ", name=" + name +
        ", headImg=" + headImg +
        ", brokeGrade=" + brokeGrade +
        ", brokeRole=" + brokeRole +
        ", regTime=" + regTime +
        ", appRegTime=" + appRegTime +
        ", individual=" + individual +
        ", companyPro=" + companyPro +
        ", updateTime=" + updateTime +
        ", updateId=" + updateId +
        ", brokerType=" + brokerType +
        ", state=" + state +
        ", invite=" + invite +
        ", authentTime=" + authentTime +
        ", remark=" + remark +
        "}";
    }
    
}
