/*
 * Holds one question and its answer as a mutable bean: the text of each, the asking and answering
 * users' ids, names, phones and timestamps, plus a comment, a type and an id. No method does more
 * than read or write one field, so any link between the question side and the answer side has to
 * be kept by the caller.
 */
package com.calvafen.cloudcabinet.http.bean;

public class HelpQueryBean {
	private String questionRealName;
	private String questionTelPhone;
	/**
	 * The "anser" prefix on these two fields carries through to getAnserRealName and
	 * setAnserRealName, so the bean property names keep that spelling.
	 */
	private String anserRealName;
	private String anserTelPhone;
	private String comment;
	/**
	 * Both datetimes are plain strings, and no format is enforced here.
	 */
	private String queUserDatetime;
	private String ansUserDatetime;
	/**
	 * The ids and type use wrapper types, so they can be null, and unboxing an unset value into a
	 * long or int throws NullPointerException.
	 */
	private Long ansUserId;/*问题回复用户Id */
	private Long queUserId;
	private Long id;
	private String questions;
	private String answers;
	private Integer type;
	
	public String getQuestionRealName() {
		return questionRealName;
	}
	public void setQuestionRealName(String questionRealName) {
		this.questionRealName = questionRealName;
	}
	public String getQuestionTelPhone() {
		return questionTelPhone;
	}
	public void setQuestionTelPhone(String questionTelPhone) {
		this.questionTelPhone = questionTelPhone;
	}
	public String getAnserRealName() {
		return anserRealName;
	}
	public void setAnserRealName(String anserRealName) {
		this.anserRealName = anserRealName;
	}
	public String getAnserTelPhone() {
		return anserTelPhone;
	}
	public void setAnserTelPhone(String anserTelPhone) {
		this.anserTelPhone = anserTelPhone;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getQueUserId() {
		return queUserId;
	}
	public void setQueUserId(Long queUserId) {
		this.queUserId = queUserId;
	}
	public String getQuestions() {
		return questions;
	}
	public void setQuestions(String questions) {
		this.questions = questions;
	}
	public String getAnswers() {
		return answers;
	}
	public void setAnswers(String answers) {
		this.answers = answers;
	}
	public Long getAnsUserId() {
		return ansUserId;
	}
	public void setAnsUserId(Long ansUserId) {
		this.ansUserId = ansUserId;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getQueUserDatetime() {
		return queUserDatetime;
	}
	public void setQueUserDatetime(String queUserDatetime) {
		this.queUserDatetime = queUserDatetime;
	}
	public String getAnsUserDatetime() {
		return ansUserDatetime;
	}
	public void setAnsUserDatetime(String ansUserDatetime) {
		this.ansUserDatetime = ansUserDatetime;
	}
}
