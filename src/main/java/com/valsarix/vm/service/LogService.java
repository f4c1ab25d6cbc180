/*
 * Spring service for log records, with LogDao injected through the constructor. It offers reads by
 * id, by realName or by an example entity, and adds, edits and deletes that report their outcome
 * as a Result of flag and message.
 */
package com.valsarix.vm.service;

import com.valsarix.vm.base.Result;
import com.valsarix.vm.dao.LogDao;
import com.valsarix.vm.entity.LogEntity;

import java.util.List;

import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class LogService {

	private LogDao logDao;

	public LogService(LogDao logDao) {
		this.logDao = logDao;
	}

	public List<LogEntity> getAllLog() {
		return logDao.selectAll();
	}

	public LogEntity getLog(Integer id) {
		return logDao.selectByPrimaryKey(id);
	}

	public Result<String> add(LogEntity data) {
		// Clearing the id lets the database generate it; insertSelective skips null fields.
		data.setId(null);
		boolean flag = true;
		String msg = "";
		int index = logDao.insertSelective(data);
		if (index == 0) {
			flag = false;
			msg = "添加日志失败!";
		} else {
			msg = "添加日志成功!";
		}
		return Result.result(flag, msg, msg);
	}
	
	/**
	 * Unlike add, this keeps the caller's id and inserts only if no log already has that id. If
	 * one exists, the Result fails with an "already exists" message and nothing is written.
	 */
	public Result<String> addAndCheck(LogEntity data) {
		boolean flag = true;
		String msg = "";
		Example example = new Example(LogEntity.class);
		example.createCriteria().andEqualTo("id", data.getId());
		LogEntity tmpData = logDao.selectOneByExample(example);
		if(tmpData!=null) {
			flag = false;
			msg = "日志已存在!";
		}
		else {
			int index = logDao.insertSelective(data);
			if (index == 0) {
				flag = false;
				msg = "添加日志失败!";
			} else {
				msg = "添加日志成功!";
			}	
		}
		return Result.result(flag, msg, msg);
	}

	public Result<String> edit(LogEntity data) {
		boolean flag = true;
		String msg = "";
		// The row is checked first so that a missing id gets its own message instead of a zero
		// update count.
		LogEntity tmpData = logDao.selectByPrimaryKey(data.getId());
		if (tmpData != null) {
			int index = logDao.updateByPrimaryKeySelective(data);
			if (index == 0) {
				flag = false;
				msg = "日志修改失败!";
			} else {
				msg = "日志修改成功!";
			}
		} else {
			flag = false;
			msg = "日志不存在!";
		}

		return Result.result(flag, msg, msg);
	}
	
	public Result<String> delete( List<Integer> ids) {
		boolean flag = true;
		String msg  = "";
		// The ids are handled one at a time; a single failure sets flag false, and the message
		// gathers one success or failure entry per id, each ending in ";".
		for (Integer id : ids) {
			int index = logDao.deleteByPrimaryKey( id);
			if (index == 0) {
				flag = false;
				msg += "日志删除失败!" + id + ";";
			} else {
				msg += "日志删除成功!" + id + ";";
			}
		}
		return Result.result(flag, msg, msg);
	}

	public Result<List<LogEntity>> findByLog(LogEntity log) {
		// The whole entity goes to the dao as the filter, and the Result always reports success.
		List<LogEntity> list = logDao.findByLog(log);
		return Result.success(list);
	}

	/**
	 * Matches realName exactly, with no wildcards.
	 */
	public List<LogEntity> listByName(String realName) {
		Example example = new Example(LogEntity.class);
		example.createCriteria().andEqualTo("realName", realName);
		return logDao.selectByExample(example);
	}
	
	
}
